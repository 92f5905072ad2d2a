/*
 * Forwards each ConversationMsg emitted by an observed LiveData to the MainFragment's service
 * control center child fragment, when that child fragment exists.
 */
package app.main.tabs;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.bean.ConversationMsg;
import com.garvefen.healthmgr.homeservice.fragment.ServiceControlCenterFragment;
import com.garvefen.healthmgr.main.fragment.MainFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationMsgObserver implements Observer {
    public final MainFragment fragment;

    public ConversationMsgObserver(MainFragment mainFragment) {
        this.fragment = mainFragment;

    }

    @Override
    public final void onChanged(Object obj) {
        MainFragment mainFragment = fragment;
        // The raw Observer receives Object, so a value of any other type fails here with
        // ClassCastException.
        ConversationMsg conversationMsg = (ConversationMsg) obj;
        int refreshType = MainFragment.w;
        Intrinsics.checkNotNullParameter(mainFragment, "this$0");
        ServiceControlCenterFragment serviceControlCenterFragment = mainFragment.serviceControlCenterFragment;
        // When the child fragment is not set, the message is dropped; otherwise a null emission
        // throws in the not-null check below.
        if (serviceControlCenterFragment != null) {
            Intrinsics.checkNotNullExpressionValue(conversationMsg, "it");
            serviceControlCenterFragment.showConversationMsg(conversationMsg);
        }
    }
}
