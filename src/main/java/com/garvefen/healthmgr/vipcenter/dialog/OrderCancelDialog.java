package com.garvefen.healthmgr.vipcenter.dialog;

import android.content.Context;

import com.lxj.xpopup.impl.ConfirmPopupView;

/**
 * Asks before an unpaid order is cancelled; the caller's confirmListener cancels it.
 */
public final class OrderCancelDialog extends ConfirmPopupView {
    public OrderCancelDialog(Context context) {
        // Layout id 0 keeps the library's own confirm layout. The texts below are set before the
        // dialog is shown.
        super(context, 0);
        title = "取消订单";
        content = "确定要取消该订单吗？";
        cancelText = "再想想";
        confirmText = "取消订单";
    }
}
