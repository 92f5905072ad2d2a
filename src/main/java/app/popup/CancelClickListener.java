/*
 * Dialog button handler that reports a negative answer (false) to the confirm callback passed in
 * at construction, then closes the dialog.
 */
package app.popup;

import android.content.DialogInterface;

import com.garvefen.common.widget.FloatWindow;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final FloatWindow.ConfirmCallback callback;

    public CancelClickListener(FloatWindow.ConfirmCallback callback) {
        this.callback = callback;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The callback runs before dismiss, so it is called while the dialog is still showing.
        this.callback.onConfirmResult(false);
        dialog.dismiss();
    }
}
