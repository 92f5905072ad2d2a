/*
 * Handles a tap on the confirm dialog's cancel control by running its cancel listener, if one is
 * set, and then dismissing the dialog.
 */
package app.dialog.click;

import android.view.View;

import com.garvefen.talverio.call.dialog.ConfirmDialog;

import com.lxj.xpopup.interfaces.OnCancelListener;

public final class ConfirmCancelClickListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    @Override
    public final void onClick(View view) {
        OnCancelListener cancelListener = dialog.getCancelListener();
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
        // Dismissal follows the callback even when no listener is set.
        dialog.dismiss();
    }

    public ConfirmCancelClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }
}
