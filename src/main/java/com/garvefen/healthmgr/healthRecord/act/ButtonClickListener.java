/*
 * Click handler shared by the two buttons of UploadStateActivity, with the branch chosen by the
 * type given to the constructor. Type 0 closes that screen. Type 1 opens OriginalSourceActivity
 * and then closes the screen. The activity is kept as Object and cast to UploadStateActivity on
 * each click, so only an UploadStateActivity may be passed in.
 */
package com.garvefen.healthmgr.healthRecord.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ButtonClickListener extends Lambda implements Function1 {
    public final int type;
    public final Object activity;

    public ButtonClickListener(int i, Object activity) {
        super(1);
        this.type = i;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object object) {
        // Only 0 and 1 are handled; any other type reaches the default branch, which throws
        // instead of returning Unit.
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter((View) object, "it");
                ((UploadStateActivity) this.activity).finish();
                break;
            case 1:
                Intrinsics.checkNotNullParameter((View) object, "it");
                Context context = (UploadStateActivity) this.activity;
                Intent intent = new Intent(context, OriginalSourceActivity.class);
                if (!((Object) intent instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                context.startActivity(intent);
                ((UploadStateActivity) this.activity).finish();
                break;
            default:
                throw null;
        }
        return Unit.INSTANCE;
    }
}
