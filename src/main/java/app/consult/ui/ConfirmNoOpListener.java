/*
 * Shared confirm callback for XPopup dialogs that does nothing when confirm is pressed, for
 * dialogs that need a listener but no confirm action.
 */
package app.consult.ui;

import com.lxj.xpopup.interfaces.OnConfirmListener;

import com.garvefen.common.im.fragment.BaseConversationFragment;

public final class ConfirmNoOpListener implements OnConfirmListener {
    public static final ConfirmNoOpListener INSTANCE = new ConfirmNoOpListener();

    @Override
    public final void onConfirm() {
    }
}
