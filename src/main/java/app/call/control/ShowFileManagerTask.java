/*
 * Runnable attached as a file manager dialog's dismiss action, so the replacement dialog is built
 * only after the old one closes. It writes the new dialog into the controller so that later
 * showFileManager calls can detect it.
 */
package app.call.control;

import com.lxj.xpopup.core.PopupInfo;
import com.garvefen.talverio.call.bean.TalveRioSource;
import com.garvefen.talverio.call.dialog.FileManagerDialog;

public final class ShowFileManagerTask implements Runnable {

    public final TalveRioSource source;
    public final CallUiController controller;
    public final int host;

    @Override
    public final void run() {
        // With a null source nothing is shown, and unlike showFileManager, no source load is
        // triggered.
        if (source != null) {
            FileManagerDialog fileManagerDialog = new FileManagerDialog(controller.context, host, source);
            controller.fileManagerDialog = fileManagerDialog;
            PopupInfo config = new PopupInfo();
            // Destroyed on dismiss, matching the dialogs built directly in CallUiController.
            config.isDestroyOnDismiss = true;
            config.isRequestFocus = true;
            fileManagerDialog.popupInfo = config;
            fileManagerDialog.show();
        }
    }

    public ShowFileManagerTask(TalveRioSource source, CallUiController controller, int host) {
        this.source = source;
        this.controller = controller;
        this.host = host;
    }
}
