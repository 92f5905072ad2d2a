/*
 * Shows a centered welcome popup from the dialog_welcome layout. onCreate() binds its image and
 * two text views and clears both texts, and after dismissal any queue callback that has been set
 * is told the dialog finished.
 */
package com.garvefen.common.customerstatus.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.garvefen.common.R;

import dialog.queue.ExecuteStatusCallback;

public final class WelcomeDialog extends CenterPopupView {
    public TextView titleView;
    public TextView contentView;
    public ImageView bodyView;
    public ExecuteStatusCallback executeStatusCallBack = null;

    /**
     * After the base doAfterDismiss() runs, the queue callback is told that this dialog has finished, so the
     * next queued dialog can proceed.
     */
    @Override
    protected void doAfterDismiss() {
        super.doAfterDismiss();
        if (executeStatusCallBack != null) {
            executeStatusCallBack.onExecuted();
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_welcome;
    }

    @Override
    protected void onCreate() {
        View body = findViewById(R.id.dialog_body);
        // The casts need dialog_body to be an ImageView and both title ids to be TextViews,
        // otherwise they throw ClassCastException.
        bodyView = (ImageView) body;

        View title = findViewById(R.id.dialog_title);
        this.titleView = (TextView) title;

        View subTitle = findViewById(R.id.dialog_sub_title);
        this.contentView = (TextView) subTitle;
        // These fields are null until this method binds them, so text can only be set after
        // onCreate(), and both texts start out empty.
        this.titleView.setText(null);
        this.contentView.setText(null);

    }

    public final void setExecuteStatusCallBack(ExecuteStatusCallback executeStatusCallBack) {
        this.executeStatusCallBack = executeStatusCallBack;
    }

    public final ExecuteStatusCallback getExecuteStatusCallBack() {
        return this.executeStatusCallBack;
    }

    public WelcomeDialog(Context context) {
        super(context);
    }
}
