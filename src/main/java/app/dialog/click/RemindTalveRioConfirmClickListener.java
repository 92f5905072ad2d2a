/*
 * Reports acceptance by passing TRUE to the remind dialog's block, then dismisses the dialog.
 */
package app.dialog.click;

import android.view.View;

import com.garvefen.talverio.call.dialog.RemindTalveRioDialog;

public final class RemindTalveRioConfirmClickListener implements View.OnClickListener {
    public final RemindTalveRioDialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.getBlock().invoke(Boolean.TRUE);
        // The block runs first, so it can still read the dialog before it is dismissed.
        dialog.dismiss();
    }

    public RemindTalveRioConfirmClickListener(RemindTalveRioDialog dialog) {
        this.dialog = dialog;
    }
}
