/*
 * Activation callback for ProIntroduceActivity that shows a toast for status 1 and otherwise opens
 * ChatActivity with four extras taken from the current user. onProceed repeats the same launch
 * without any check, so both copies must change together. The activity itself serves as the
 * Context.
 */
package app.homeservice.listener;

import com.garvefen.common.androidktx.core.CommonExtKt;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import vipcenter.activation.ActivationController.ActivationCallback;
import app.vm.coroutine.AppSession;
import com.blankj.utilcode.util.ToastUtils;
import com.garvefen.common.act.ChatActivity;
import com.garvefen.common.bean.User;
import com.garvefen.healthmgr.homeservice.act.ProIntroduceActivity;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceChatLauncher implements ActivationCallback {
    public final ProIntroduceActivity activity;

    public ServiceChatLauncher(ProIntroduceActivity proIntroduceActivity) {
        this.activity = proIntroduceActivity;
    }

    @Override
    public void onStatus(int status) {
        // Only status 1 returns after the toast; any other value, 0 included, opens the chat.
        if (1 == status) {
            ToastUtils.showShort("激活成功");
            return;
        }
        Context context = this.activity;
        Pair[] pairs = new Pair[4];
        AppSession appSession = AppSession.INSTANCE;
        User user = (User) AppSession.userData.getValue();
        pairs[0] = new Pair<>("group_id", user == null ? null : user.getCstIMGroupId());
        User user1 = (User) AppSession.userData.getValue();
        // With no user, fdt_id and member_id become the text "null" through String.valueOf, while
        // group_id stays null.
        pairs[1] = new Pair<>("fdt_id", String.valueOf(user1 == null ? null : user1.getCst_id()));
        User user2 = (User) AppSession.userData.getValue();
        pairs[2] = new Pair<>("member_id", String.valueOf(user2 != null ? user2.getCustomer_id() : null));
        pairs[3] = new Pair<>("is_service", Boolean.TRUE);
        Intent intent = new Intent(context, ChatActivity.class);
        // FLAG_ACTIVITY_NEW_TASK
        if (!((Object) intent instanceof Activity)) {
            // An Intent is never an Activity, so the new-task flag is always added, even though
            // this Context is an Activity.
            intent.addFlags(268435456);
        }
        Bundle bundle = CommonExtKt.toBundle(pairs);
        // checkNotNull throws a NullPointerException if toBundle returns null, so nothing starts
        // in that case.
        Intrinsics.checkNotNull(bundle);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onProceed() {
        // Launches the chat without looking at any status, with the same extras and flag as
        // onStatus.
        Context context = this.activity;
        Pair[] pairs = new Pair[4];
        AppSession appSession = AppSession.INSTANCE;
        User user = (User) AppSession.userData.getValue();
        pairs[0] = new Pair<>("group_id", user == null ? null : user.getCstIMGroupId());
        User user1 = (User) AppSession.userData.getValue();
        pairs[1] = new Pair<>("fdt_id", String.valueOf(user1 == null ? null : user1.getCst_id()));
        User user2 = (User) AppSession.userData.getValue();
        pairs[2] = new Pair<>("member_id", String.valueOf(user2 != null ? user2.getCustomer_id() : null));
        pairs[3] = new Pair<>("is_service", Boolean.TRUE);
        Intent intent = new Intent(context, ChatActivity.class);
        // FLAG_ACTIVITY_NEW_TASK
        if (!((Object) intent instanceof Activity)) {
            intent.addFlags(268435456);
        }
        Bundle bundle = CommonExtKt.toBundle(pairs);
        Intrinsics.checkNotNull(bundle);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
