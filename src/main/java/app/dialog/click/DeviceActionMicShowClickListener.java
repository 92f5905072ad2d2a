/*
 * Posts the dialog's stream on the mic_dialog_show event bus channel when tapped.
 */
package app.dialog.click;

import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garvefen.talverio.call.dialog.DeviceActionDialog;

public final class DeviceActionMicShowClickListener implements View.OnClickListener {
    public final DeviceActionDialog dialog;

    @Override
    public final void onClick(View view) {
        // Unlike the host and remove-member actions, this one does not dismiss the dialog, so it
        // stays open after posting.
        LiveEventBus.get("mic_dialog_show").post(dialog.getTalveRioStream());
    }

    public DeviceActionMicShowClickListener(DeviceActionDialog dialog) {
        this.dialog = dialog;
    }
}
