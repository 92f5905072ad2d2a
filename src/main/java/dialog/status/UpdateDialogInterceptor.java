/*
 * Runs as one DialogQueue task. execute resolves the weakly held context and shows an UpdatePopup
 * for the given update and force flag. It links the queue's callback to the popup's dismissal.
 * Back presses and outside taps cannot close the popup.
 */
package dialog.status;

import android.content.Context;

import com.garvefen.common.bean.UpdateInfo;
import com.garvefen.common.widget.UpdatePopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.lang.ref.WeakReference;

import dialog.queue.DialogQueue;
import dialog.queue.ExecuteStatusCallback;

/**
 * Queued app-update dialog: shows the forced or optional UpdatePopup, and lets the queue go on
 * when it is dismissed (at once when the screen is gone).
 */
public final class UpdateDialogInterceptor implements DialogQueue.Task {
    /**
     * A weak reference lets a waiting task avoid keeping a finished screen alive.
     */
    public final WeakReference<Context> context;
    public final boolean force;
    public final UpdateInfo updateInfo;

    public UpdateDialogInterceptor(WeakReference<Context> context, boolean force, UpdateInfo updateInfo) {
        this.context = context;
        this.force = force;
        this.updateInfo = updateInfo;
    }

    @Override
    public void execute(ExecuteStatusCallback done) {
        Context ctx = context.get();
        if (ctx == null) {
            // Without this call the queue would stay marked running and no later dialog would
            // show.
            done.onExecuted();
            return;
        }
        PopupInfo popupInfo = new PopupInfo();
        // One chained assignment sets both flags to the same Boolean.
        popupInfo.isDismissOnBackPressed = popupInfo.isDismissOnTouchOutside = Boolean.FALSE;
        popupInfo.xPopupCallback = new SimpleCallback() {
            @Override
            public void onDismiss(BasePopupView popupView) {
                // Once the popup is shown, this is the only place done is called.
                done.onExecuted();
            }
        };
        BasePopupView popupView = new UpdatePopup(ctx, force, updateInfo);
        // Set before show so the callback and flags are in place when the popup opens.
        popupView.popupInfo = popupInfo;
        popupView.show();
    }
}
