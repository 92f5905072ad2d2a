/*
 * Selection callback for a member conversation's option list. Index 0 opens SummaryHistoryActivity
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
import com.garvefen.common.im.fragment.MemberConversationFrament;

import app.support.UiHelper;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class MemberSummaryClickListener implements OnSelectListener {
    public final MemberConversationFrament fragment;

    public MemberSummaryClickListener(MemberConversationFrament memberConversationFrament) {
        this.fragment = memberConversationFrament;
    }

    @Override
    public final void onSelect(int i, String str) {
        MemberConversationFrament memberConversationFrament = this.fragment;
        Intrinsics.checkNotNullParameter(memberConversationFrament, "this$0");
        if (i != 0) {
            if (i == 1) {
                memberConversationFrament.clearChatHistory();
            }
        } else {
            Pair[] pairArr = new Pair[1];
            // groupId is read at the moment of selection, so the history opens for whatever group
            // the fragment holds then; the value is passed on as is, even when null.
            String groupId = memberConversationFrament.groupId;
            pairArr[0] = new Pair<>("group_id", groupId);
            FragmentActivity activity = memberConversationFrament.getActivity();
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
