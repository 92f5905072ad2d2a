/*
 * One-second CountDownTimer for an unpaid order on HistoryOrderDetailFragment. Each tick logs the
 * remaining milliseconds and passes the whole seconds, formatted by TimeUtil, to the fragment's
 * countdown text. When it finishes, it closes a cancel dialog that is still showing and reloads
 * the order detail for the fragment's orderId.
 */
package app.vipcenter.callback2;

import android.os.CountDownTimer;

import com.blankj.utilcode.util.LogUtils;
import com.garvefen.common.util.TimeUtil;
import com.lxj.xpopup.core.BasePopupView;
import com.garvefen.healthmgr.vipcenter.fragment.HistoryOrderDetailFragment;
import kotlin.jvm.internal.Intrinsics;

public final class OrderCountdownTimer extends CountDownTimer {
    public final HistoryOrderDetailFragment fragment;

    public OrderCountdownTimer(HistoryOrderDetailFragment historyOrderDetailFragment, long millisInFuture) {
        super(millisInFuture, 1000);
        this.fragment = historyOrderDetailFragment;
    }

    @Override
    public void onFinish() {
        cancel();
        BasePopupView basePopupView = this.fragment.cancelDialog;
        // cancelDialog stays null until the cancel button has been clicked, so the null check
        // covers orders where the dialog was never opened.
        if (basePopupView != null && basePopupView.isShow()) {
            basePopupView.dismiss();
        }
        // The reload uses the orderId field held by the fragment, not an id stored in this timer.
        this.fragment.getServiceViewModel().loadHistoryOrderDetail(this.fragment.orderId);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        LogUtils.d(Intrinsics.stringPlus("倒计时的时间为:", Long.valueOf(millisUntilFinished)));
        HistoryOrderDetailFragment historyOrderDetailFragment = this.fragment;
        // Integer division truncates, so 59999 ms left shows as 59 seconds.
        String countdownText = TimeUtil.formatSecond((int) (millisUntilFinished / 1000));
        historyOrderDetailFragment.updateCountdownText(countdownText);
    }
}
