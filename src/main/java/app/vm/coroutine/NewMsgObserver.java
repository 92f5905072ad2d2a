/*
 * Observer for the sticky EventMsgComing event that logs each arrival and reloads the view model's
 * conversation list, ignoring the posted value.
 */
package app.vm.coroutine;

import androidx.lifecycle.Observer;

import com.garvefen.common.vm.FriendConversationListVM;

import com.blankj.utilcode.util.LogUtils;

public final class NewMsgObserver implements Observer {
    public final FriendConversationListVM viewModel;

    @Override
    public final void onChanged(Object value) {
        LogUtils.d("接收到信息了----");
        this.viewModel.loadConversations();
    }

    public NewMsgObserver(FriendConversationListVM viewModel) {
        this.viewModel = viewModel;
    }
}
