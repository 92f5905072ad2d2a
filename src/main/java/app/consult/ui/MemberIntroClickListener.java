/*
 * Selection callback for a member conversation's option list that has a usage-intro entry. Index 1
 * opens WebNewActivity with two values read from shared preferences under the customer intro keys.
 * Index 2 clears the chat history, and any other index, including 0, does nothing.
 */
package app.consult.ui;

import com.lxj.xpopup.interfaces.OnSelectListener;

import android.content.Context;

import com.garvefen.common.act.WebNewActivity;
import com.garvefen.common.im.fragment.MemberConversationFrament;

import app.ui.view.SpHelper;
import kotlin.jvm.internal.Intrinsics;

public final class MemberIntroClickListener implements OnSelectListener {
    public final MemberConversationFrament fragment;

    public MemberIntroClickListener(MemberConversationFrament memberConversationFrament) {
        this.fragment = memberConversationFrament;
    }

    @Override
    public final void onSelect(int i, String str) {
        MemberConversationFrament memberConversationFrament = this.fragment;
        Intrinsics.checkNotNullParameter(memberConversationFrament, "this$0");
        if (i != 1) {
            if (i == 2) {
                memberConversationFrament.clearChatHistory();
            }
        } else {
            // Both preference reads fall back to an empty string, so when the keys are absent the
            // page still opens, with empty strings passed in place of the stored values.
            String string = SpHelper.getSharedPreferences$default(memberConversationFrament, null, 1).getString("project_customer_use_intro_title", "");
            String string2 = SpHelper.getSharedPreferences$default(memberConversationFrament, null, 1).getString("project_customer_use_intro", "");
            WebNewActivity.Companion companion = WebNewActivity.Companion;
            // requireContext throws when the fragment is no longer attached, so a selection that
            // arrives after detach fails here and no activity starts.
            Context requireContext = memberConversationFrament.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            WebNewActivity.Companion.start(companion, string, null, string2, null, null, null, false, false, requireContext, 250);
        }
    }
}
