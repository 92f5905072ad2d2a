/*
 * Kotlin one-argument lambda run on a cancel click. It builds an order-cancel dialog whose confirm
 * listener holds the same fragment and order, stores that dialog in the fragment's cancelDialog
 * field, and shows it.
 */
package app.vipcenter.callback2;

import android.content.Context;

import com.lxj.xpopup.core.PopupInfo;
import com.garvefen.healthmgr.vipcenter.bean.HistoryOrderDetailBean;
import com.garvefen.healthmgr.vipcenter.dialog.OrderCancelDialog;
import com.garvefen.healthmgr.vipcenter.fragment.HistoryOrderDetailFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CancelClickAction extends Lambda implements Function1 {
    public final HistoryOrderDetailBean data;
    public final HistoryOrderDetailFragment fragment;

    public CancelClickAction(HistoryOrderDetailFragment historyOrderDetailFragment, HistoryOrderDetailBean historyOrderDetailBean) {
        // Arity 1 matches Function1; the click argument passed to invoke is never read.
        super(1);
        this.fragment = historyOrderDetailFragment;
        this.data = historyOrderDetailBean;
    }

    @Override
    public Object invoke(Object obj) {
        HistoryOrderDetailFragment historyOrderDetailFragment = this.fragment;
        Context requireContext = historyOrderDetailFragment.requireContext();
        OrderCancelDialog orderCancelDialog = new OrderCancelDialog(requireContext);
        orderCancelDialog.confirmListener = new CancelConfirmListener(this.fragment, this.data);
        // The dialog is kept on the fragment so that OrderCountdownTimer.onFinish can dismiss it
        // if it is still showing when the countdown ends.
        historyOrderDetailFragment.cancelDialog = orderCancelDialog;
        // throws if the fragment is no longer attached
        this.fragment.requireContext();
        // Each click creates a new dialog and a new PopupInfo, so no state carries over from an
        // earlier cancel attempt.
        PopupInfo popupInfo = new PopupInfo();
        this.fragment.cancelDialog.popupInfo = popupInfo;
        this.fragment.cancelDialog.show();
        // Unit is returned because Function1 must return a value.
        return Unit.INSTANCE;
    }
}
