/*
 * Selection callback for a doctor conversation's option list that has a usage-intro entry. Index 1
 * opens WebNewActivity with two values read from shared preferences under the doctor intro keys.
 * Index 2 clears the chat history, and any other index, including 0, does nothing.
 */
package app.consult.ui;

import com.lxj.xpopup.interfaces.OnSelectListener;

import android.content.Context;

import com.garvefen.common.act.WebNewActivity;
import com.garvefen.common.im.fragment.DoctorConversationFragment;

import app.ui.view.SpHelper;
import kotlin.jvm.internal.Intrinsics;

public final class DoctorIntroClickListener implements OnSelectListener {
    public final DoctorConversationFragment fragment;

    public DoctorIntroClickListener(DoctorConversationFragment doctorConversationFragment) {
        this.fragment = doctorConversationFragment;
    }

    @Override
    public final void onSelect(int i, String str) {
        DoctorConversationFragment doctorConversationFragment = this.fragment;
        Intrinsics.checkNotNullParameter(doctorConversationFragment, "this$0");
        if (i != 1) {
            if (i == 2) {
                doctorConversationFragment.clearChatHistory();
            }
        } else {
            // Both preference reads fall back to an empty string, so when the keys are absent the
            // page still opens, with empty strings passed in place of the stored values.
            String string = SpHelper.getSharedPreferences$default(doctorConversationFragment, null, 1).getString("project_doctor_use_intro_title", "");
            String string2 = SpHelper.getSharedPreferences$default(doctorConversationFragment, null, 1).getString("project_doctor_use_intro", "");
            WebNewActivity.Companion companion = WebNewActivity.Companion;
            // requireContext throws when the fragment is no longer attached, so a selection that
            // arrives after detach fails here and no activity starts.
            Context requireContext = doctorConversationFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            WebNewActivity.Companion.start(companion, string, null, string2, null, null, null, false, false, requireContext, 250);
        }
    }
}
