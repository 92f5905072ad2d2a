/*
 * Selection callback for a doctor conversation's option list. Index 0 opens SummaryHistoryActivity
 * for the fragment's current group, index 1 clears the chat history, and other indices are
 * ignored. The group id travels as a "group_id" extra: a one-element Pair array is turned into a
 * Bundle, and the launch goes through UiHelper.startContextActivity.
 */
package app.consult.ui;

import com.lxj.xpopup.interfaces.OnSelectListener;

import com.garvefen.common.androidktx.core.CommonExtKt;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.garvefen.common.act.SummaryHistoryActivity;
import com.garvefen.common.im.fragment.DoctorConversationFragment;

import app.support.UiHelper;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class DoctorSummaryClickListener implements OnSelectListener {
    public final DoctorConversationFragment fragment;

    public DoctorSummaryClickListener(DoctorConversationFragment doctorConversationFragment) {
        this.fragment = doctorConversationFragment;
    }

    @Override
    public final void onSelect(int i, String str) {
        DoctorConversationFragment doctorConversationFragment = this.fragment;
        Intrinsics.checkNotNullParameter(doctorConversationFragment, "this$0");
        if (i != 0) {
            if (i == 1) {
                doctorConversationFragment.clearChatHistory();
            }
        } else {
            Pair[] pairArr = new Pair[1];
            // groupId is read at the moment of selection, so the history opens for whatever group
            // the fragment holds then; the value is passed on as is, even when null.
            String groupId = doctorConversationFragment.groupId;
            pairArr[0] = new Pair<>("group_id", groupId);
            FragmentActivity activity = doctorConversationFragment.getActivity();
            // When the fragment is detached, getActivity returns null and nothing starts, without
            // an error.
            if (activity != null) {
                Intent intent = new Intent(activity, SummaryHistoryActivity.class);
                if (!((Object) intent instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                Bundle l2 = CommonExtKt.toBundle(pairArr);
                UiHelper.startContextActivity(l2, intent, l2, activity, intent);
            }
        }
    }
}
