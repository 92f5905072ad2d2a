/*
 * ActionListener whose start callback asks the member view model for getContractUnBlock with the
 * chat's memberId; finish and cancel do nothing.
 */
package app.chat.ui;

import app.audio.player.ActionListener;
import com.garvefen.common.act.ChatActivity;

public final class ChatServiceListener implements ActionListener {
    public final ChatActivity activity;

    public ChatServiceListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public void onStart() {
        this.activity.getMemberVM().getContractUnBlock(this.activity.getChatVM().memberId);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onCancel() {
    }
}
