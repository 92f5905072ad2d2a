package app.chat.ui;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garvefen.common.act.ChatActivity;
import com.garvefen.common.vm.FriendListVM;

import app.ui.model.state.LoadState;
import kotlin.jvm.internal.Intrinsics;

/**
 * When the state maps to case 1, reloads the friend list and broadcasts the chatId on "BlockMsg".
 */
public final class BlockMsgObserver implements Observer {
    public final ChatActivity activity;

    public BlockMsgObserver(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        ChatActivity activity = this.activity;
        LoadState state = (LoadState) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null state maps to -1, so it never triggers.
        if ((state == null ? -1 : ChatActivity.WhenMappings.$SwitchMap$app$ui$model$state$LoadState[state.ordinal()]) == 1) {
            FriendListVM.Companion.reload();
            LiveEventBus.get("BlockMsg").post(activity.getChatVM().memberId);
        }
    }
}
