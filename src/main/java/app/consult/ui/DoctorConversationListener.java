/*
 * Selection callback for a doctor conversation's XPopup option list. Choosing the first entry
 * (index 0) clears the chat history through the fragment, and every other index is ignored.
 */
package app.consult.ui;

import com.lxj.xpopup.interfaces.OnSelectListener;

import com.garvefen.common.im.fragment.BaseConversationFragment;
import com.garvefen.common.im.fragment.DoctorConversationFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DoctorConversationListener implements OnSelectListener {
    public final DoctorConversationFragment fragment;

    public DoctorConversationListener(DoctorConversationFragment doctorConversationFragment) {
        this.fragment = doctorConversationFragment;
    }

    @Override
    public final void onSelect(int i, String str) {
        BaseConversationFragment doctorConversationFragment = this.fragment;
        Intrinsics.checkNotNullParameter(doctorConversationFragment, "this$0");
        // The option text str is never read, so only the position counts: reordering the menu
        // entries changes which one clears history.
        if (i == 0) {
            doctorConversationFragment.clearChatHistory();
        }
    }
}
