/*
 * Puts the update popup into its downloading state: it shows the progress bar, resets both the bar
 * and the popup's progress counter to 0, and changes the confirm button's label.
 */
package app.popup;

import android.widget.ProgressBar;

import com.garvefen.common.R;
import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.common.widget.UpdatePopup;

import app.ui.view.ViewExtKt;

public final class DownloadStartTask implements Runnable {
    public final UpdatePopup updatePopup;

    public DownloadStartTask(UpdatePopup updatePopup) {
        this.updatePopup = updatePopup;
    }

    @Override
    public final void run() {
        UpdatePopup updatePopup = this.updatePopup;
        // Each view is looked up and null-checked on its own, so a popup missing either view still
        // updates the other.
        if (updatePopup.findViewById(R.id.pb_update) != null) {

            ProgressBar progressBar = (ProgressBar) updatePopup.findViewById(R.id.pb_update);
            ViewExtKt.show(progressBar);

            progressBar = (ProgressBar) updatePopup.findViewById(R.id.pb_update);
            progressBar.setProgress(0);
            // The counter is reset along with the bar so that ProgressTimerTask counts up from 0.
            updatePopup.setProes(0);
        }

        if (updatePopup.findViewById(R.id.tvConfirm) != null) {
            ShapeTextView confirmView = (ShapeTextView) updatePopup.findViewById(R.id.tvConfirm);
            // This label differs from the one ResetUpdateTask and ShowUpdateButtonTask restore.
            confirmView.setText("下载中");
        }

    }
}
