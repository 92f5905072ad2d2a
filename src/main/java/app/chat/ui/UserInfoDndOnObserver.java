package app.chat.ui;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garvefen.common.R;
import com.garvefen.common.act.ChatUserInfoActivity;
import com.garvefen.common.androidktx.widget.SuperLayout;
import com.garvefen.common.vm.FriendListVM;

import app.ui.state.ActionType;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the result of turning do-not-disturb on; only SUCCESS changes any state.
 */
public final class UserInfoDndOnObserver implements Observer {
    public final ChatUserInfoActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ChatUserInfoActivity chatUserInfoActivity = this.activity;
        ActionType.LoadState loadState = (ActionType.LoadState) obj;
        int i = ChatUserInfoActivity.defaultCode;
        Intrinsics.checkNotNullParameter(chatUserInfoActivity, "this$0");
        if (loadState == ActionType.LoadState.SUCCESS) {
            // The flag is set before posting, so "is_block" is sent as "true"; the switch icon
            // changes to on.
            chatUserInfoActivity.isBlocked = true;
            SuperLayout superLayout = (SuperLayout) chatUserInfoActivity.findViewById(R.id.sl_dnd);
            Intrinsics.checkNotNullExpressionValue(superLayout, "sl_dnd");
            SuperLayout.setup(superLayout, 0, null, null, null, null, R.mipmap.icon_switch_on, 0, 95);
            // The member list is refetched so block state stays consistent, then both the plain
            // event and the keyed event are posted.
            FriendListVM.instance.getAllMembers();
            LiveEventBus.get("BlockMsg").post(chatUserInfoActivity.friendId);
            LiveEventBus.get("BlockMsgChatUserInfo").post(n1.p.g.v(new Pair[]{new Pair<>("friend_id", chatUserInfoActivity.friendId), new Pair<>("is_block", String.valueOf(chatUserInfoActivity.isBlocked))}));
        }
    }

    public UserInfoDndOnObserver(ChatUserInfoActivity chatUserInfoActivity) {
        this.activity = chatUserInfoActivity;
    }
}
