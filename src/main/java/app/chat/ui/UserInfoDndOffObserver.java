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
 * Handles the result of turning do-not-disturb off; only SUCCESS changes any state, other load
 * states are ignored.
 */
public final class UserInfoDndOffObserver implements Observer {
    public final ChatUserInfoActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ChatUserInfoActivity chatUserInfoActivity = this.activity;
        ActionType.LoadState loadState = (ActionType.LoadState) obj;
        int i = ChatUserInfoActivity.defaultCode;
        Intrinsics.checkNotNullParameter(chatUserInfoActivity, "this$0");
        if (loadState == ActionType.LoadState.SUCCESS) {
            // The flag is set before posting, so "is_block" is sent as "false".
            chatUserInfoActivity.isBlocked = false;
            SuperLayout superLayout = (SuperLayout) chatUserInfoActivity.findViewById(R.id.sl_dnd);
            Intrinsics.checkNotNullExpressionValue(superLayout, "sl_dnd");
            SuperLayout.setup(superLayout, 0, null, null, null, null, R.mipmap.icon_switch_off, 0, 95);
            // The member list is refetched and both events are posted only after the flag and
            // switch icon are updated.
            FriendListVM.instance.getAllMembers();
            LiveEventBus.get("BlockMsg").post(chatUserInfoActivity.friendId);
            LiveEventBus.get("BlockMsgChatUserInfo").post(n1.p.g.v(new Pair[]{new Pair<>("friend_id", chatUserInfoActivity.friendId), new Pair<>("is_block", String.valueOf(chatUserInfoActivity.isBlocked))}));
        }
    }

    public UserInfoDndOffObserver(ChatUserInfoActivity chatUserInfoActivity) {
        this.activity = chatUserInfoActivity;
    }
}
