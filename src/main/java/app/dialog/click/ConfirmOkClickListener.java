/*
 * Handles a tap on the confirm dialog's OK control by running its confirm listener, if one is set,
 * and then dismissing the dialog.
 */
package app.dialog.click;

import android.view.View;

import com.garvefen.talverio.call.dialog.ConfirmDialog;

import com.lxj.xpopup.interfaces.OnConfirmListener;

public final class ConfirmOkClickListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    @Override
    public final void onClick(View view) {
        OnConfirmListener confirmListener = dialog.getConfirmListener();
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
        // Dismissal follows the callback even when no listener is set.
        dialog.dismiss();
    }

    public ConfirmOkClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }
}
