/*
 * Closes the notice dialog when the bound view is tapped and does nothing else.
 */
package app.dialog.click;

import android.view.View;

import com.garvefen.talverio.call.dialog.NoticeDialog;

public final class NoticeDismissClickListener implements View.OnClickListener {
    public final NoticeDialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    public NoticeDismissClickListener(NoticeDialog dialog) {
        this.dialog = dialog;
    }
}
