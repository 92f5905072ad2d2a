package com.garvefen.healthmgr.sysMsg.act;

import android.view.View;

import app.vm.coroutine.AppSession;

import com.blankj.utilcode.util.ToastUtils;
import com.garvefen.common.bean.Config;

import toolkit.android.core.util.AdaptUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Click handler that dials the service phone number from the cached app config.
 */
public final class ServiceCallClickAction
        extends Lambda
        implements Function1 {
    public static final ServiceCallClickAction INSTANCE = new ServiceCallClickAction();

    public ServiceCallClickAction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.e(view, "it");
        AppSession appSession = AppSession.instance;
        // Config may not be loaded yet; in that case a failure toast is shown instead of dialing.
        Config config = AppSession.configData.getData();
        if (config != null) {
            String service_tel = config.getService_tel();
            // Assumes a loaded config always has a phone number; a null value throws here.
            Intrinsics.c(service_tel);
            AdaptUtils.dial(service_tel);
        } else {
            ToastUtils.e("电话获取失败");
        }
        return Unit.INSTANCE;
    }
}
