package com.garvefen.healthmgr.act;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.impl.ConfirmPopupView;

import app.activity.web.BuyMemberPopupObserver;
import app.audio.player.ActionListener;

/**
 * Membership prompt shown by NavigationImpl.refresh: confirm opens the purchase screen
 * (listener.onStart), cancel logs out (listener.onFinish). A successful purchase closes it.
 */
public final class ToastBuyMemberShipActivity extends ConfirmPopupView {
    public static final int DEFAULT_VALUE = 0;

    public final ActionListener listener;

    public ToastBuyMemberShipActivity(Context context, ActionListener listener) {
        super(context, 0);
        this.listener = listener;
        setTitleContent("尊敬的用户", "您需要成为会员才可以享受服务", null);
        setCancelText("退出登录");
        setConfirmText("升级会员");
        setListener(listener::onStart, listener::onFinish);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (getContext() instanceof LifecycleOwner) {
            LiveEventBus.get("BuyServiceSucceed").observe((LifecycleOwner) getContext(), new BuyMemberPopupObserver(this));
        }
    }
}
