/*
 * Returns the update popup to its idle state: it clears the progress bar and the popup's progress
 * counter to 0 and restores the confirm button's label.
 */
package app.popup;

import android.widget.ProgressBar;

import com.garvefen.common.R;
import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.common.widget.UpdatePopup;

public final class ResetUpdateTask implements Runnable {
    public final UpdatePopup updatePopup;

    public ResetUpdateTask(UpdatePopup updatePopup) {
        this.updatePopup = updatePopup;
    }

    @Override
    public final void run() {
        UpdatePopup updatePopup = this.updatePopup;
        // Unlike DownloadStartTask, the bar's visibility is left as it is.
        if (updatePopup.findViewById(R.id.pb_update) != null) {
            ProgressBar progressBar = (ProgressBar) updatePopup.findViewById(R.id.pb_update);
            progressBar.setProgress(0);
            // The counter is cleared together with the bar so a later ProgressTimerTask starts
            // from 0.
            updatePopup.setProes(0);
        }

        if (updatePopup.findViewById(R.id.tvConfirm) != null) {
            ShapeTextView confirmView = (ShapeTextView) updatePopup.findViewById(R.id.tvConfirm);
            // The same label ShowUpdateButtonTask sets.
            confirmView.setText("更新");
        }

    }
}
