/*
 * Handles a choice from the chat menu list by its index: entry 0 opens the health advisor team
 * fragment in a container activity, entry 1 shows the clear-chat dialog, and any other index does
 * nothing.
 */
package app.chat.ui;

import com.lxj.xpopup.interfaces.OnSelectListener;

import android.os.Bundle;

import com.garvefen.common.act.ChatActivity;
import com.garvefen.common.base.FragContainerActivity;
import com.garvefen.common.im.fragment.FdtFragment;
import com.garvefen.common.vm.ChatVM;

import kotlin.jvm.internal.Intrinsics;

public final class ChatMenuSelectListener implements OnSelectListener {
    public final ChatActivity activity;

    public ChatMenuSelectListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public final void onSelect(int i, String str) {
        ChatActivity chatActivity = this.activity;
        Intrinsics.checkNotNullParameter(chatActivity, "this$0");
        if (i == 0) {
            // The fragment receives the chat's group id and whether this chat is a service chat;
            // the trailing launcher arguments are left to the launcher's defaults.
            Bundle bundle = new Bundle();
            ChatVM chatVM = chatActivity.getChatVM();
            bundle.putString("groupId", chatVM.groupId);
            bundle.putBoolean("is_service", chatActivity.isService);
            FragContainerActivity.Launcher.start$default(FragContainerActivity.launcher, "健康顾问团队", FdtFragment.class.getName(), bundle, null, null, null, 56);
        } else if (i == 1) {
            ChatActivity.showClearChatDialog(chatActivity);
        }
    }
}
