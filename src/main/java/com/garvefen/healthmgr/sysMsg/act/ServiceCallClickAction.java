/*
 * Click handler for the service-call button. It opens the dialer with the customer-service number
 * from the session's config data, or shows a short failure toast when no config is loaded.
 */
package com.garvefen.healthmgr.sysMsg.act;

import android.view.View;

import app.vm.coroutine.AppSession;

import com.blankj.utilcode.util.ToastUtils;
import com.garvefen.common.bean.Config;

import com.blankj.utilcode.util.PhoneUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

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
        Intrinsics.checkNotNullParameter(view, "it");
        AppSession appSession = AppSession.INSTANCE;
        // A null value means no config has arrived, so the toast path runs.
        Config config = AppSession.configData.getValue();
        if (config != null) {
            String service_tel = config.getService_tel();
            // Throws if the config has no service_tel, so dial never receives null.
            Intrinsics.checkNotNull(service_tel);
            PhoneUtils.dial(service_tel);
        } else {
            ToastUtils.showShort("电话获取失败");
        }
        // Returns Unit because the handler is a Kotlin Function1.
        return Unit.INSTANCE;
    }
}
