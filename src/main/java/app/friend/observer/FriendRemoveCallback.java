/*
 * Result callback for a RongIMClient operation on one conversation: on success it drops the
 * captured wrapper from the conversation view model's list, redraws the RecyclerView and then
 * shows or hides ll_empty depending on what is left. The error callback does nothing, so a failure
 * leaves both list and screen unchanged.
 */
package app.friend.observer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.bean.FriendConversationWrapper;
import com.garvefen.healthmgr.R$id;
import com.garvefen.healthmgr.account.fragment.FriendConversationListFragment;

import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.Collection;

import app.ui.view.ViewExtKt;

public final class FriendRemoveCallback extends RongIMClient.ResultCallback {
    public final FriendConversationListFragment fragment;
    public final FriendConversationWrapper wrapper;

    public FriendRemoveCallback(FriendConversationListFragment friendConversationListFragment, FriendConversationWrapper friendConversationWrapper) {
        this.fragment = friendConversationListFragment;
        this.wrapper = friendConversationWrapper;
    }

    @Override
    public void onSuccess(Object obj) {
        ArrayList<FriendConversationWrapper> conversations = this.fragment.getConversationVM().conversations.getValue();
        if (conversations != null) {
            // remove uses the wrapper's equals, so only the first matching entry goes; a wrapper
            // not in the list leaves it unchanged.
            conversations.remove(this.wrapper);
        }
        View view = this.fragment.getView();
        // The RecyclerView is absent once the fragment's view is gone, so the adapter is then
        // treated as null.
        RecyclerView recyclerView = (RecyclerView) (view == null ? null : view.findViewById(R$id.recyclerView));
        RecyclerView.Adapter adapter = recyclerView == null ? null : recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // The list is read again after the removal so the empty check sees the new size, e.g. one
        // entry before means none now and ll_empty is shown.
        Collection<FriendConversationWrapper> remaining = this.fragment.getConversationVM().conversations.getValue();
        View view2 = null;
        if (remaining == null || remaining.isEmpty()) {
            View view3 = this.fragment.getView();
            View findViewById = view3 == null ? null : view3.findViewById(R$id.ll_empty);
            ViewExtKt.show(findViewById);
            return;
        }
        View view4 = this.fragment.getView();
        if (view4 != null) {
            view2 = view4.findViewById(R$id.ll_empty);
        }
        ViewExtKt.hide(view2);
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
    }
}
