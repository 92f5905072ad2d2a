/*
 * Closes the device action dialog when the bound view is tapped; it posts no event and does not
 * touch the stream.
 */
package app.dialog.click;

import android.view.View;

import com.garvefen.talverio.call.dialog.DeviceActionDialog;

public final class DeviceActionDismissClickListener implements View.OnClickListener {
    public final DeviceActionDialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    public DeviceActionDismissClickListener(DeviceActionDialog dialog) {
        this.dialog = dialog;
    }
}
