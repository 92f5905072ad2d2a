/*
 * Reacts to a new conversation list by toggling the fragment's empty-state view and then passing
 * the fragment's RecyclerView and the list to LogUtils.w2. Views are looked up through the
 * fragment's root view on each change, so when that view is gone each lookup yields null.
 */
package app.friend.observer;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.just.agentweb.LogUtils;
import com.garvefen.healthmgr.R$id;
import com.garvefen.healthmgr.account.fragment.FriendConversationListFragment;

import java.util.ArrayList;

import app.ui.view.ViewExtKt;

public final class ConversationListObserver implements Observer {
    public final FriendConversationListFragment fragment;

    public ConversationListObserver(FriendConversationListFragment friendConversationListFragment) {
        this.fragment = friendConversationListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        FriendConversationListFragment friendConversationListFragment = this.fragment;
        ArrayList arrayList = (ArrayList) obj;
        int i = FriendConversationListFragment.DEFAULT_INDEX;
        // A null list counts as empty, so ll_empty is shown; any list with at least one item hides
        // it.
        if (arrayList == null || arrayList.isEmpty()) {
            View view = friendConversationListFragment.getView();
            View findViewById = view == null ? null : view.findViewById(R$id.ll_empty);
            ViewExtKt.show(findViewById);
        } else {
            View view2 = friendConversationListFragment.getView();
            View findViewById2 = view2 == null ? null : view2.findViewById(R$id.ll_empty);
            ViewExtKt.hide(findViewById2);
        }
        View view3 = friendConversationListFragment.getView();
        LogUtils.w2((RecyclerView) (view3 != null ? view3.findViewById(R$id.recyclerView) : null), arrayList);
    }
}
