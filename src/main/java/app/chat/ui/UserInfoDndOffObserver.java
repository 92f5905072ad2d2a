/*
 * Observes a load state and, only on Success, records on the user-info screen that the contact is
 * no longer blocked and spreads the change. It clears isBlocked and sets the do-not-disturb switch
 * image to off. It then reloads all members of the friend list, posts the friend id on "BlockMsg",
 * and posts a map of friend_id and is_block on "BlockMsgChatUserInfo". Any other state leaves
 * everything unchanged.
 */
package app.chat.ui;

import kotlin.collections.MapsKt;

import com.garvefen.common.androidktx.livedata.StateLiveData;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garvefen.common.R;
import com.garvefen.common.act.ChatUserInfoActivity;
import com.garvefen.common.androidktx.widget.SuperLayout;
import com.garvefen.common.vm.FriendListVM;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class UserInfoDndOffObserver implements Observer {
    public final ChatUserInfoActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ChatUserInfoActivity chatUserInfoActivity = this.activity;
        StateLiveData.State loadState = (StateLiveData.State) obj;
        Intrinsics.checkNotNullParameter(chatUserInfoActivity, "this$0");
        if (loadState == StateLiveData.State.Success) {
            // isBlocked is cleared before the map is built, so is_block is posted as the string
            // "false".
            chatUserInfoActivity.isBlocked = false;
            SuperLayout superLayout = (SuperLayout) chatUserInfoActivity.findViewById(R.id.sl_dnd);
            Intrinsics.checkNotNullExpressionValue(superLayout, "sl_dnd");
            superLayout.setRightImage(R.mipmap.icon_switch_off);
            FriendListVM.INSTANCE.getAllMembers();
            LiveEventBus.get("BlockMsg").post(chatUserInfoActivity.friendId);
            LiveEventBus.get("BlockMsgChatUserInfo").post(MapsKt.mapOf(new Pair[]{new Pair<>("friend_id", chatUserInfoActivity.friendId), new Pair<>("is_block", String.valueOf(chatUserInfoActivity.isBlocked))}));
        }
    }

    public UserInfoDndOffObserver(ChatUserInfoActivity chatUserInfoActivity) {
        this.activity = chatUserInfoActivity;
    }
}
