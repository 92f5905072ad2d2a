package app.chat.ui;

import com.garvefen.common.androidktx.livedata.StateLiveData;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garvefen.common.act.ChatActivity;
import com.garvefen.common.vm.FriendListVM;

import kotlin.jvm.internal.Intrinsics;

/**
 * When the unblock succeeds, reloads the friend list and broadcasts the chatId on "BlockMsg".
 */
public final class BlockMsgObserver implements Observer {
    public final ChatActivity activity;

    public BlockMsgObserver(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        ChatActivity activity = this.activity;
        StateLiveData.State state = (StateLiveData.State) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Only a successful unblock triggers; a null state never does.
        if (state == StateLiveData.State.Success) {
            FriendListVM.INSTANCE.getAllMembers();
            LiveEventBus.get("BlockMsg").post(activity.getChatVM().memberId);
        }
    }
}
