/*
 * Confirm-button handler that asks for the microphone permission and passes the outcome to
 * MicPermissionResult, which is built with this controller and command.
 */
package app.call.control;

import kotlin.collections.CollectionsKt;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.garvefen.talverio.call.bean.MicCommand;

import app.core.PermissionRequester;

public final class MicPermissionConfirm implements OnConfirmListener {

    public final CallUiController controller;
    public final MicCommand micCommand;

    @Override
    public final void onConfirm() {
        // The permission is named by the string "MICROPHONE" in a one-element list; the callback
        // receives a Boolean granted flag.
        PermissionRequester.INSTANCE.startRequest(controller.context, CollectionsKt.mutableListOf(new String[]{"MICROPHONE"}),
                new MicPermissionResult(controller, micCommand));
    }

    public MicPermissionConfirm(CallUiController controller, MicCommand mic) {
        this.controller = controller;
        this.micCommand = mic;
    }
}
