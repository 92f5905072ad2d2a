/*
 * Continues opening a service record after the activation step. With more than 0 remaining equity
 * times the appointment detail opens; with 0 or fewer, a confirm popup offers to buy more.
 * onProceed always takes that path. onStatus shows an activation success toast and stops when
 * status is 1, and otherwise does the same as onProceed. The two popups are built alike but get
 * different confirm listener classes.
 */
package app.homeservice.ui;

import com.lxj.xpopup.core.PopupInfo;
import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.garvefen.healthmgr.homeservice.fragment.ServiceControlCenterFragment;
import com.garvefen.healthmgr.obratra.bean.Record;

import vipcenter.activation.ActivationController.ActivationCallback;

public final class ServiceRecordCallback implements ActivationCallback {
    public final ServiceControlCenterFragment fragment;
    public final Record record;

    public ServiceRecordCallback(Record record, ServiceControlCenterFragment fragment) {
        this.record = record;
        this.fragment = fragment;
    }

    @Override
    public void onProceed() {
        // Example: getHaveEquityTimes() of 1 opens the detail, while 0 or a negative count falls
        // through to the popup.
        if (record.getHaveEquityTimes() > 0) {
            // 如果用户有剩余的服务次数，直接打开预约详情页面
            fragment.openAppointDetail(record);
        } else {
            // 用户没有剩余服务次数，弹出确认框
            Context context = fragment.getHostContext();
            PopupInfo popupConfig = new PopupInfo();
            ConfirmRecordListener confirmRecordListener = new ConfirmRecordListener(fragment, record);
            NoopCancelListener noopCancelListener = NoopCancelListener.INSTANCE;
            // The popup is built on the fragment's host context with a custom layout resource, and
            // its fields are set directly before show.
            ConfirmPopupView confirmPopupView = new ConfirmPopupView(context, 2131558706);
            confirmPopupView.title = "尊敬的用户您好";
            confirmPopupView.content = "该服务已没有剩余使用次数是否去购买?";
            confirmPopupView.hint = null;
            String string = "稍后购买";
            confirmPopupView.cancelText = string;
            String string1 = "立即购买";
            confirmPopupView.confirmText = string1;
            // The cancel button gets the shared NoopCancelListener instance rather than a new
            // listener for each popup.
            confirmPopupView.cancelListener = noopCancelListener;
            confirmPopupView.confirmListener = confirmRecordListener;
            // Leaving isHideCancel false keeps the later-buy button shown next to buy-now.
            confirmPopupView.isHideCancel = false;
            confirmPopupView.popupInfo = popupConfig;
            confirmPopupView.show();
        }
    }

    @Override
    public void onStatus(int status) {
        // Status 1 ends with the toast alone; neither the detail page nor the popup appears for
        // it.
        if (1 == status) {
            // 激活成功的状态
            ToastUtils.showShort("激活成功");
        } else if (record.getHaveEquityTimes() > 0) {
            // 如果用户有剩余的服务次数，直接打开预约详情页面
            fragment.openAppointDetail(record);
        } else {
            // 用户没有剩余服务次数，弹出确认框
            Context context = fragment.getHostContext();
            PopupInfo popupConfig = new PopupInfo();
            RecordConfirmListener recordConfirmListener = new RecordConfirmListener(fragment, record);
            NoopCancelListener noOpCancelListener = NoopCancelListener.INSTANCE;
            ConfirmPopupView confirmPopupView = new ConfirmPopupView(context, 2131558706);
            confirmPopupView.title = "尊敬的用户您好";
            confirmPopupView.content = "该服务已没有剩余使用次数是否去购买?";
            confirmPopupView.hint = null;
            String string = "稍后购买";
            confirmPopupView.cancelText = string;
            String string1 = "立即购买";
            confirmPopupView.confirmText = string1;
            confirmPopupView.cancelListener = noOpCancelListener;
            confirmPopupView.confirmListener = recordConfirmListener;
            confirmPopupView.isHideCancel = false;
            confirmPopupView.popupInfo = popupConfig;
            confirmPopupView.show();
        }
    }
}
