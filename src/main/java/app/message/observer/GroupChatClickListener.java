/*
 * Opens the group chat for one message entry once an activation check lets it through. The
 * constructor keeps the hosting MessageActivity and the entry's MessageControlBean. onProceed, and
 * onStatus for any status other than 1, build the same ChatActivity intent and start it from the
 * activity. The intent carries the entry's group id, the current user's customer id from
 * AppSession.userData, and a fixed term id of 1.
 */
package app.message.observer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.garvefen.common.androidktx.core.CommonExtKt;
import com.garvefen.common.act.ChatActivity;
import com.garvefen.common.bean.User;
import com.garvefen.healthmgr.sysMsg.act.MessageActivity;
import com.garvefen.healthmgr.sysMsg.bean.MessageControlBean;

import app.vm.coroutine.AppSession;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import vipcenter.activation.ActivationController;

public final class GroupChatClickListener implements ActivationController.ActivationCallback {
    public final MessageActivity activity;
    public final MessageControlBean controlBean;

    public GroupChatClickListener(MessageActivity activity, MessageControlBean controlBean) {
        this.activity = activity;
        this.controlBean = controlBean;
    }

    @Override
    public void onProceed() {
        Context messageActivity = this.activity;
        Pair[] pairArr = new Pair[3];
        pairArr[0] = new Pair<>("group_id", this.controlBean.getId());
        User value = AppSession.userData.getValue();
        // With no signed-in user, String.valueOf receives null, so member_id becomes the text
        // "null" instead of being left out.
        pairArr[1] = new Pair<>("member_id", String.valueOf(value == null ? null : value.getCustomer_id()));
        Long termId = 1L;
        pairArr[2] = new Pair<>("term_id", termId);
        Intent intent = new Intent(messageActivity, ChatActivity.class);
        // An Intent is never an Activity, so this test always passes and FLAG_ACTIVITY_NEW_TASK is
        // always added.
        if (!((Object) intent instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = CommonExtKt.toBundle(pairArr);
        // Throws if toBundle returned null, so no activity is started in that case.
        Intrinsics.checkNotNull(bundle);
        intent.putExtras(bundle);
        messageActivity.startActivity(intent);
    }

    @Override
    public void onStatus(int status) {
        // Status 1 only shows a short toast and opens no chat; any other value, including 0 or a
        // negative one, launches exactly as onProceed does.
        if (1 == status) {
            ToastUtils.showShort("激活成功");
        } else {
            Context messageActivity = this.activity;
            Pair[] pairArr = new Pair[3];
            pairArr[0] = new Pair<>("group_id", this.controlBean.getId());
            User value = AppSession.userData.getValue();
            pairArr[1] = new Pair<>("member_id", String.valueOf(value == null ? null : value.getCustomer_id()));
            Long termId = 1L;
            pairArr[2] = new Pair<>("term_id", termId);
            Intent intent = new Intent(messageActivity, ChatActivity.class);
            if (!((Object) intent instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            Bundle bundle = CommonExtKt.toBundle(pairArr);
            Intrinsics.checkNotNull(bundle);
            intent.putExtras(bundle);
            messageActivity.startActivity(intent);
        }
    }
}
