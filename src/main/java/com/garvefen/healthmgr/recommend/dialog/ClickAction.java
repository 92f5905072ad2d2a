/*
 * Single-argument callback that NoPowerDialog attaches to its buttons, where index picks the
 * action and idObj is the dialog to close. Index 0 dials the service phone number from the session
 * config, if one is set, and then dismisses the dialog, while index 1 only dismisses.
 */
package com.garvefen.healthmgr.recommend.dialog;

import android.view.View;

import com.garvefen.common.bean.Config;

import com.blankj.utilcode.util.PhoneUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.vm.coroutine.AppSession;

// index 0: call the service phone and dismiss; index 1: dismiss only
public final class ClickAction extends Lambda implements Function1 {
    /**
     * Only 0 and 1 are handled; any other value reaches throw null, which raises a
     * NullPointerException.
     */
    public final int index;
    /**
     * Cast to NoPowerDialog on every call, so passing any other type fails with ClassCastException
     * when clicked.
     */
    public final Object idObj;

    @Override
    public final Object invoke(Object view) {
        int i = index;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            Intrinsics.checkNotNullParameter((View) view, "it");
            ((NoPowerDialog) idObj).dismiss();
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter((View) view, "it");
        // Config is read at click time, and a missing config or service_tel skips dialling while
        // still dismissing the dialog.
        Config config = (Config) AppSession.configData.getValue();
        if (config != null) {
            String serviceTel = config.getService_tel();
            if (serviceTel != null) {
                PhoneUtils.dial(serviceTel);
            }
        }
        ((NoPowerDialog) idObj).dismiss();
        return Unit.INSTANCE;
    }

    /**
     * Arity 1 tells the Kotlin Lambda base that invoke takes exactly one argument, the clicked
     * View.
     */
    public ClickAction(int id, Object idObj) {
        super(1);
        this.index = id;
        this.idObj = idObj;
    }
}
