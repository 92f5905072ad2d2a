/*
 * Runnable set as the member manager's dismiss action; once the old dialog closes, it builds and
 * shows a fresh one with the captured host value.
 */
package app.call.control;

import com.lxj.xpopup.core.PopupInfo;
import com.garvefen.talverio.call.dialog.MemberManagerDialog;

public final class ShowMemberManagerTask implements Runnable {

    public final CallUiController controller;
    public final int host;

    @Override
    public final void run() {
        MemberManagerDialog memberManagerDialog = new MemberManagerDialog(controller.context, host,
                controller.talveRioViewModel, controller.meetNetViewModel);
        // Stored before show() so that the controller's isShow checks and refreshMemberManager act
        // on this new instance.
        controller.memberManagerDialog = memberManagerDialog;
        PopupInfo config = new PopupInfo();
        config.isDestroyOnDismiss = true;
        config.isRequestFocus = true;
        memberManagerDialog.popupInfo = config;
        memberManagerDialog.show();
    }

    public ShowMemberManagerTask(CallUiController controller, int host) {
        this.controller = controller;
        this.host = host;
    }
}
