/*
 * Click callback for CommonWordActivity, chosen by clickId. Id 0 requests the common word list
 * again with the activity's isService flag, and id 1 opens EditCommonWordActivity with is_service
 * in its extras. The host must be a CommonWordActivity, and any other id throws a
 * NullPointerException through throw null.
 */
package com.garvefen.common.act;

import com.garvefen.common.androidktx.core.CommonExtKt;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;


import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CommonWordClickHandler extends Lambda implements Function1 {
    public final int clickId;
    public final Object host;

    @Override
    public final Object invoke(Object var) {
        Intrinsics.checkNotNullParameter((View) var, "it");
        switch (this.clickId) {
            case 0: {
                ((CommonWordActivity) this.host).getDoctorVM().getCustomCommonWordData(((CommonWordActivity) this.host).isService);
                break;
            }
            case 1: {
                CommonWordActivity act = (CommonWordActivity) this.host;
                Pair[] p = new Pair[1];
                // Boxed so the flag can go into a Pair and then into the Bundle under is_service.
                Boolean isService = act.isService;
                p[0] = new Pair<>("is_service", isService);
                Intent intent = new Intent(act, EditCommonWordActivity.class);
                if (!((Object) intent instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                Bundle bundle = CommonExtKt.toBundle(p);
                Intrinsics.checkNotNull(bundle);
                intent.putExtras(bundle);
                act.startActivity(intent);
                break;
            }
            default:
                throw null;
        }
        return Unit.INSTANCE;
    }

    /**
     * host is the CommonWordActivity; super(1) declares the one View argument.
     */
    public CommonWordClickHandler(int clickId, Object host) {
        super(1);
        this.clickId = clickId;
        this.host = host;
    }
}
