/*
 * Reports a refusal by passing FALSE to the remind dialog's block, then dismisses the dialog.
 */
package app.dialog.click;

import android.view.View;

import com.garvefen.talverio.call.dialog.RemindTalveRioDialog;

public final class RemindTalveRioCancelClickListener implements View.OnClickListener {
    public final RemindTalveRioDialog dialog;

    @Override
    public final void onClick(View view) {
        // A null block would throw here and leave the dialog open.
        dialog.getBlock().invoke(Boolean.FALSE);
        dialog.dismiss();
    }

    public RemindTalveRioCancelClickListener(RemindTalveRioDialog dialog) {
        this.dialog = dialog;
    }
}
