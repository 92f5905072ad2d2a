/*
 * Selection callback for a member conversation's XPopup option list. Choosing the first entry
 * (index 0) clears the chat history through the fragment, and every other index is ignored.
 */
package app.consult.ui;

import com.lxj.xpopup.interfaces.OnSelectListener;

import com.garvefen.common.im.fragment.BaseConversationFragment;
import com.garvefen.common.im.fragment.MemberConversationFrament;

import kotlin.jvm.internal.Intrinsics;

public final class MemberConversationListener implements OnSelectListener {
    public final MemberConversationFrament fragment;

    public MemberConversationListener(MemberConversationFrament memberConversationFrament) {
        this.fragment = memberConversationFrament;
    }

    @Override
    public final void onSelect(int i, String str) {
        BaseConversationFragment memberConversationFrament = this.fragment;
        Intrinsics.checkNotNullParameter(memberConversationFrament, "this$0");
        // The option text str is never read, so only the position counts: reordering the menu
        // entries changes which one clears history.
        if (i == 0) {
            memberConversationFrament.clearChatHistory();
        }
    }
}
