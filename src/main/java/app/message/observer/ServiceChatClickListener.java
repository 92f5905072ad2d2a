/*
 * Opens the customer-service chat from the message screen once an activation check lets it
 * through. onProceed, and onStatus for any status other than 1, build the same ChatActivity intent
 * from the current user in AppSession.userData. The extras are the service IM group id, the user's
 * cst id as fdt_id, the customer id as member_id, and is_service set to true. Nothing comes from a
 * message entry, so only the hosting activity is stored.
 */
package app.message.observer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.garvefen.common.androidktx.core.CommonExtKt;
import com.garvefen.common.act.ChatActivity;
import com.garvefen.common.androidktx.livedata.NoStickyLiveData;
import com.garvefen.common.bean.User;
import com.garvefen.healthmgr.sysMsg.act.MessageActivity;

import app.vm.coroutine.AppSession;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import vipcenter.activation.ActivationController;

public final class ServiceChatClickListener implements ActivationController.ActivationCallback {
    public final MessageActivity activity;

    public ServiceChatClickListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProceed() {
        Context activity = this.activity;
        Pair[] pairArr = new Pair[4];
        // userData is read again for each extra, so each value reflects whatever the LiveData
        // holds at that read.
        NoStickyLiveData<User> noStickyLiveData = AppSession.userData;
        User value = noStickyLiveData.getValue();
        // The group id is passed unconverted and may be null. The two ids below go through
        // String.valueOf and become the text "null" when the user or the id is missing.
        pairArr[0] = new Pair<>("group_id", value == null ? null : value.getCstIMGroupId());
        User value2 = noStickyLiveData.getValue();
        pairArr[1] = new Pair<>("fdt_id", String.valueOf(value2 == null ? null : value2.getCst_id()));
        User value3 = noStickyLiveData.getValue();
        pairArr[2] = new Pair<>("member_id", String.valueOf(value3 == null ? null : value3.getCustomer_id()));
        pairArr[3] = new Pair<>("is_service", Boolean.TRUE);
        Intent intent = new Intent(activity, ChatActivity.class);
        // Always true for an Intent, so FLAG_ACTIVITY_NEW_TASK is always set.
        if (!((Object) intent instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = CommonExtKt.toBundle(pairArr);
        Intrinsics.checkNotNull(bundle);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public void onStatus(int i) {
        // Status 1 only shows a short toast; every other status opens the service chat exactly as
        // onProceed does.
        if (1 == i) {
            ToastUtils.showShort("激活成功");
        } else {
            Context activity = this.activity;
            Pair[] pairArr = new Pair[4];
            NoStickyLiveData<User> noStickyLiveData = AppSession.userData;
            User value = noStickyLiveData.getValue();
            pairArr[0] = new Pair<>("group_id", value == null ? null : value.getCstIMGroupId());
            User value2 = noStickyLiveData.getValue();
            pairArr[1] = new Pair<>("fdt_id", String.valueOf(value2 == null ? null : value2.getCst_id()));
            User value3 = noStickyLiveData.getValue();
            pairArr[2] = new Pair<>("member_id", String.valueOf(value3 == null ? null : value3.getCustomer_id()));
            pairArr[3] = new Pair<>("is_service", Boolean.TRUE);
            Intent intent = new Intent(activity, ChatActivity.class);
            if (!((Object) intent instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            Bundle bundle = CommonExtKt.toBundle(pairArr);
            Intrinsics.checkNotNull(bundle);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }
}
