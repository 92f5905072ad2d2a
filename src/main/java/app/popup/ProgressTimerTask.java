/*
 * One step of the update popup's simulated download progress, run repeatedly while the popup's
 * timer exists. Each run adds 1 to the popup's progress counter and mirrors it on the progress
 * bar, and the run that reaches 30 cancels the timer; starting from the 0 set by
 * DownloadStartTask, that takes 30 runs.
 */
package app.popup;

import android.widget.ProgressBar;

import com.garvefen.common.R;
import com.garvefen.common.widget.UpdatePopup;

import java.util.Timer;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressTimerTask implements Runnable {
    public final UpdatePopup updatePopup;

    public ProgressTimerTask(UpdatePopup updatePopup) {
        this.updatePopup = updatePopup;
    }

    @Override
    public final void run() {
        UpdatePopup updatePopup = this.updatePopup;
        ProgressBar progressBar;
        // A null timer means no progress run is active, and the step does nothing.
        if (updatePopup.getTimer() != null) {
            updatePopup.setProes(updatePopup.getProes() + 1);
            if (updatePopup.findViewById(R.id.pb_update) != null) {
                progressBar = (ProgressBar) updatePopup.findViewById(R.id.pb_update);
                progressBar.setProgress(updatePopup.getProes());
            }

            // 30 matches the full value ShowUpdateButtonTask sets; the check is for equality, so
            // only the run that lands exactly on 30 cancels.
            if (updatePopup.getProes() == 30) {
                Timer timer = updatePopup.getTimer();
                Intrinsics.checkNotNull(timer);
                timer.cancel();
            }
        }

    }
}
