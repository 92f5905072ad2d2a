package app.chat.ui;

import com.garvefen.common.act.ChatActivity;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Confirm of the clear-chat dialog: the messages of this chat are deleted.
 */
public final class ClearChatCallback implements OnConfirmListener {
    public final ChatActivity activity;

    public ClearChatCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // Runs only on confirm, so a dismissed dialog keeps the messages.
        activity.getChatVM().clearMsg();
    }
}
