/*
 * Ties the chat screen's refresh layout to its ChatVM. The view model is fetched from the activity
 * on every refresh rather than cached, and the refreshLayout argument is never used, so this
 * listener does not end the refresh indicator itself.
 */
package app.chat.ui;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.garvefen.common.act.ChatActivity;
import com.garvefen.common.vm.ChatVM;

public final class ChatRefreshListener implements OnRefreshListener {
    // 存储 ChatActivity 实例
    public final ChatActivity activity;

    public ChatRefreshListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    // 刷新时把页码重置为 1 并重新加载
    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        ChatVM chatVM = this.activity.getChatVM();
        chatVM.pageNum = 1;
        chatVM.loadData();
    }
}
