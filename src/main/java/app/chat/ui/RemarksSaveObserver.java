package app.chat.ui;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.just.agentweb.LogUtils;
import com.garvefen.common.R$id;
import com.garvefen.common.act.ChatRemarksActivity;
import com.garvefen.common.view.ClearEditText;
import com.garvefen.common.vm.FriendListVM;
import app.support.UiHelper;
import app.ui.state.ActionType;

/**
 * Like the other remarks observer, but keyed by friend id and reloading the member list on
 * success.
 */
public final class RemarksSaveObserver implements Observer {
    public final ChatRemarksActivity activity;

    public RemarksSaveObserver(ChatRemarksActivity chatRemarksActivity) {
        this.activity = chatRemarksActivity;
    }

    @Override
    public final void onChanged(Object o) {
        final ChatRemarksActivity chatRemarksActivity = this.activity;
        ActionType.LoadState loadState = (ActionType.LoadState) o;
        int defaultInt = ChatRemarksActivity.DEFAULT_INT;
        int state = loadState == null ? -1 : ChatRemarksActivity.WhenMappings.$EnumSwitchMapping$0[loadState.ordinal()];
        if (state != 1) {
            if (state == 2) {
                UiHelper.createToast(17, 0, 0).c("设置失败");
            }
        } else {
            LogUtils.U0((ClearEditText) chatRemarksActivity.findViewById(R$id.et_remarks));
            // The member list is reloaded before the event is posted and the screen closes.
            FriendListVM.instance.getAllMembers();
            // Unlike the customer variant, the friend id is posted as it is, not turned into a
            // string.
            LiveEventBus.get("SetRemarksInfo").post(chatRemarksActivity.friendId);
            chatRemarksActivity.finish();
        }
    }
}
