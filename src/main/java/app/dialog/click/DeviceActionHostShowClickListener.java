/*
 * Posts the dialog's stream on the host_dialog_show event bus channel when tapped, then dismisses
 * the device action dialog.
 */
package app.dialog.click;

import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garvefen.talverio.call.dialog.DeviceActionDialog;

public final class DeviceActionHostShowClickListener implements View.OnClickListener {
    public final DeviceActionDialog dialog;

    @Override
    public final void onClick(View view) {
        // Subscribers to this key receive the stream object as the payload.
        LiveEventBus.get("host_dialog_show").post(dialog.getTalveRioStream());
        dialog.dismiss();
    }

    public DeviceActionHostShowClickListener(DeviceActionDialog dialog) {
        this.dialog = dialog;
    }
}
