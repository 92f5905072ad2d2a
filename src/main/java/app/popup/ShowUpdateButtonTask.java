/*
 * Shows the update popup as finished: it sets the progress bar and the popup's counter to 30, the
 * same value at which ProgressTimerTask stops, and restores the confirm button's label.
 */
package app.popup;

import android.widget.ProgressBar;

import com.garvefen.common.R;
import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.common.widget.UpdatePopup;

public final class ShowUpdateButtonTask implements Runnable {
    public final UpdatePopup updatePopup;

    public ShowUpdateButtonTask(UpdatePopup updatePopup) {
        this.updatePopup = updatePopup;
    }

    @Override
    public final void run() {
        UpdatePopup updatePopup = this.updatePopup;
        // The view lookups are null-checked separately, so each part is updated only if its view
        // exists.
        if (updatePopup.findViewById(R.id.pb_update) != null) {
            ProgressBar progressBar = (ProgressBar) updatePopup.findViewById(R.id.pb_update);
            progressBar.setProgress(30);
            // Setting the counter to 30 as well keeps a later ProgressTimerTask step from counting
            // on from a lower value.
            updatePopup.setProes(30);
        }

        if (updatePopup.findViewById(R.id.tvConfirm) != null) {
            ShapeTextView confirmView = (ShapeTextView) updatePopup.findViewById(R.id.tvConfirm);
            confirmView.setText("更新");
        }

    }
}
