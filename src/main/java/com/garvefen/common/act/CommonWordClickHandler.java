package com.garvefen.common.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.just.agentweb.LogUtils;

import n1.g;
import n1.n;
import n1.t.a.l;
import n1.t.b.j;
import n1.t.b.k;

/**
 * Id 0 refetches the common words, id 1 opens EditCommonWordActivity, and any other id throws.
 */
public final class CommonWordClickHandler extends k implements l {
    public final int clickId;
    public final Object host;

    @Override
    public final Object invoke(Object var) {
        j.e((View) var, "it");
        switch (this.clickId) {
            case 0: {
                ((CommonWordActivity) this.host).getDoctorVM().getCustomCommonWordData(((CommonWordActivity) this.host).isService);
                break;
            }
            case 1: {
                CommonWordActivity act = (CommonWordActivity) this.host;
                g[] p = new g[1];
                // Forwarded so the edit page works on the same word set as this list.
                Boolean isService = act.isService;
                p[0] = new g<>("is_service", isService);
                Intent intent = new Intent(act, EditCommonWordActivity.class);
                if (!((Object) intent instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                Bundle bundle = LogUtils.l2(p);
                j.c(bundle);
                intent.putExtras(bundle);
                act.startActivity(intent);
                break;
            }
            default:
                throw null;
        }
        return n.a;
    }

    public CommonWordClickHandler(int clickId, Object host) {
        super(1);
        this.clickId = clickId;
        this.host = host;
    }
}
