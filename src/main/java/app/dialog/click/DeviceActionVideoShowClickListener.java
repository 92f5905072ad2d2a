/*
 * Posts the dialog's stream on the video_dialog_show event bus channel when tapped.
 */
package app.dialog.click;

import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garvefen.talverio.call.dialog.DeviceActionDialog;

public final class DeviceActionVideoShowClickListener implements View.OnClickListener {
    public final DeviceActionDialog dialog;

    @Override
    public final void onClick(View view) {
        // As with the mic action, the dialog is left open after posting.
        LiveEventBus.get("video_dialog_show").post(dialog.getTalveRioStream());
    }

    public DeviceActionVideoShowClickListener(DeviceActionDialog dialog) {
        this.dialog = dialog;
    }
}
