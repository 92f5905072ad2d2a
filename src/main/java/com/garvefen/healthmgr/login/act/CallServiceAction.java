package com.garvefen.healthmgr.login.act;

import com.garvefen.common.bean.Config;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.blankj.utilcode.util.PhoneUtils;
import app.vm.coroutine.AppSession;

// Dials the customer service number from the app config
public final class CallServiceAction extends Lambda implements Function1 {
    public static final CallServiceAction INSTANCE = new CallServiceAction();

    @Override
    public Object invoke(Object it) {
        Config config = AppSession.configData.getValue();
        String serviceTel;
        if (config == null) {
            serviceTel = null;
        } else {
            serviceTel = config.getService_tel();
        }
        // Stops here when config or its service number is missing, so no dial is tried with
        // null.
        if (serviceTel == null) {
            return Unit.INSTANCE;
        }
        PhoneUtils.dial(serviceTel);
        return Unit.INSTANCE;
    }

    public CallServiceAction() {
        super(1);
    }
}
