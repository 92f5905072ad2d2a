/*
 * Activation callback bound to a ContactCustomServiceDialog that either shows a toast or opens
 * ChatActivity. onStatus for any status other than 1, and onProceed always, build the same four
 * extras from the current user in AppSession.userData and start the chat from the dialog's
 * context. The two copies of the launch must be changed together when the extras change.
 */
package app.homeservice.dialog;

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
import com.garvefen.healthmgr.homeservice.dialog.ContactCustomServiceDialog;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ContactServiceLauncher implements ActivationCallback {
    /**
     * Used only to get the Context for startActivity.
     */
    public final ContactCustomServiceDialog dialog;

    public ContactServiceLauncher(ContactCustomServiceDialog contactCustomServiceDialog) {
        this.dialog = contactCustomServiceDialog;
    }

    @Override
    public void onStatus(int status) {
        // Status 1 only shows a toast and returns; every other value opens the chat.
        if (1 == status) {
            ToastUtils.showShort("激活成功");
            return;
        }
        ContactCustomServiceDialog contactCustomServiceDialog = this.dialog;
        Pair[] pairs = new Pair[4];
        AppSession appSession = AppSession.INSTANCE;
        User user = (User) AppSession.userData.getValue();
        pairs[0] = new Pair<>("group_id", user == null ? null : user.getCstIMGroupId());
        User user1 = (User) AppSession.userData.getValue();
        // With no user, group_id stays null while fdt_id and member_id become the text "null"
        // through String.valueOf.
        pairs[1] = new Pair<>("fdt_id", String.valueOf(user1 == null ? null : user1.getCst_id()));
        User user2 = (User) AppSession.userData.getValue();
        pairs[2] = new Pair<>("member_id", String.valueOf(user2 != null ? user2.getCustomer_id() : null));
        pairs[3] = new Pair<>("is_service", Boolean.TRUE);
        Context context = contactCustomServiceDialog.getContext();
        Intent intent = new Intent(context, ChatActivity.class);
        // FLAG_ACTIVITY_NEW_TASK
        if (!((Object) intent instanceof Activity)) {
            // An Intent is never an Activity, so the new-task flag is always added, which lets the
            // chat start from the dialog's context even when it is not an Activity.
            intent.addFlags(268435456);
        }
        Bundle bundle = CommonExtKt.toBundle(pairs);
        // checkNotNull throws a NullPointerException if toBundle returns null, before anything is
        // started.
        Intrinsics.checkNotNull(bundle);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Same chat launch as onStatus, without the status check.
     */
    @Override
    public void onProceed() {
        ContactCustomServiceDialog contactCustomServiceDialog = this.dialog;
        Pair[] pairs = new Pair[4];
        AppSession appSession = AppSession.INSTANCE;
        User user = (User) AppSession.userData.getValue();
        pairs[0] = new Pair<>("group_id", user == null ? null : user.getCstIMGroupId());
        User user1 = (User) AppSession.userData.getValue();
        pairs[1] = new Pair<>("fdt_id", String.valueOf(user1 == null ? null : user1.getCst_id()));
        User user2 = (User) AppSession.userData.getValue();
        pairs[2] = new Pair<>("member_id", String.valueOf(user2 != null ? user2.getCustomer_id() : null));
        pairs[3] = new Pair<>("is_service", Boolean.TRUE);
        Context context = contactCustomServiceDialog.getContext();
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
