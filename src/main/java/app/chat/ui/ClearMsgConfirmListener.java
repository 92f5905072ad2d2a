/*
 * On confirmation, it posts the friend id on the event bus under "ClearMsg" and then clears the
 * messages through the user-info screen's chat view model.
 */
package app.chat.ui;

import com.lxj.xpopup.interfaces.OnConfirmListener;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garvefen.common.act.ChatUserInfoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ClearMsgConfirmListener implements OnConfirmListener {
    public final ChatUserInfoActivity activity;

    @Override
    public final void onConfirm() {
        ChatUserInfoActivity chatUserInfoActivity = this.activity;
        Intrinsics.checkNotNullParameter(chatUserInfoActivity, "this$0");
        // The friend id is the event payload, so subscribers can tell which chat was cleared.
        LiveEventBus.get("ClearMsg").post(chatUserInfoActivity.friendId);
        chatUserInfoActivity.getChatVM().clearMsg();
    }

    public ClearMsgConfirmListener(ChatUserInfoActivity chatUserInfoActivity) {
        this.activity = chatUserInfoActivity;
    }
}
