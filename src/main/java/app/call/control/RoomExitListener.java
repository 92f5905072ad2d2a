/*
 * Handles the exit dialog: confirming releases the call view model and finishes the hosting
 * activity, and cancelling does nothing.
 */
package app.call.control;

import android.app.Activity;

import com.garvefen.talverio.call.dialog.RoomExitDialog;

public final class RoomExitListener implements RoomExitDialog.Listener {

    public final CallUiController controller;

    public RoomExitListener(CallUiController controller) {
        this.controller = controller;
    }

    @Override
    public void onConfirm() {
        // The context must be an Activity, or the cast on the next line throws.
        controller.talveRioViewModel.release();
        ((Activity) controller.context).finish();
    }

    @Override
    public void onCancel() {
    }
}
