/*
 * Handles the result of saving a friend's remarks. On Success it hides the keyboard, asks
 * FriendListVM to reload all members, posts friendId on SetRemarksInfo and closes the screen. On
 * Error it shows a failure toast; any other state does nothing.
 */
package app.chat.ui;

import com.garvefen.common.androidktx.livedata.StateLiveData;

import com.blankj.utilcode.util.KeyboardUtils;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garvefen.common.R$id;
import com.garvefen.common.act.ChatRemarksActivity;
import com.garvefen.common.view.ClearEditText;
import com.garvefen.common.vm.FriendListVM;
import app.support.UiHelper;

public final class RemarksSaveObserver implements Observer {
    public final ChatRemarksActivity activity;

    public RemarksSaveObserver(ChatRemarksActivity chatRemarksActivity) {
        this.activity = chatRemarksActivity;
    }

    @Override
    public final void onChanged(Object o) {
        final ChatRemarksActivity chatRemarksActivity = this.activity;
        StateLiveData.State loadState = (StateLiveData.State) o;
        int defaultInt = ChatRemarksActivity.DEFAULT_INT;
        // Success maps to 1 and Error to 2; any other state gives -1 and falls through both
        // branches.
        int state = loadState == StateLiveData.State.Success ? 1 : loadState == StateLiveData.State.Error ? 2 : -1;
        if (state != 1) {
            if (state == 2) {
                UiHelper.createToast(17, 0, 0).show("设置失败");
            }
        } else {
            KeyboardUtils.hideSoftInput((ClearEditText) chatRemarksActivity.findViewById(R$id.et_remarks));
            // The member reload is requested before the event is posted and the screen finishes.
            FriendListVM.INSTANCE.getAllMembers();
            // friendId is posted as it is, unlike the string conversion used for customer remarks.
            LiveEventBus.get("SetRemarksInfo").post(chatRemarksActivity.friendId);
            chatRemarksActivity.finish();
        }
    }
}
