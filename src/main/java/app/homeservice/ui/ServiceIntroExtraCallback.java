/*
 * Handles the outcome of an activation flow started from the service intro extra page. onProceed,
 * and any onStatus value other than 1, build the same four extras from the current user in
 * AppSession.userData and open ChatActivity from the fragment's activity. Status 1 only shows a
 * short success toast. Nothing opens when the fragment has no activity.
 */
package app.homeservice.ui;

import com.garvefen.common.androidktx.core.CommonExtKt;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.garvefen.common.act.ChatActivity;
import com.garvefen.common.androidktx.livedata.NoStickyLiveData;
import com.garvefen.common.bean.User;
import com.garvefen.healthmgr.homeservice.fragment.ServiceIntroExtraFragment;

import app.vm.coroutine.AppSession;
import app.support.UiHelper;
import kotlin.Pair;
import vipcenter.activation.ActivationController;

public final class ServiceIntroExtraCallback implements ActivationController.ActivationCallback {
    public final ServiceIntroExtraFragment fragment;

    public ServiceIntroExtraCallback(ServiceIntroExtraFragment serviceIntroExtraFragment) {
        this.fragment = serviceIntroExtraFragment;
    }

    // Opens the service chat for the current user's group.
    @Override
    public void onProceed() {
        Fragment fragment = this.fragment;
        Pair[] pairs = new Pair[4];
        AppSession appSession = AppSession.INSTANCE;
        NoStickyLiveData userData = AppSession.userData;
        User user = (User) userData.getValue();
        // The group id stays null when no user is loaded. The two ids below go through
        // String.valueOf, so in that case they become the text "null".
        String groupId = user == null ? null : user.getCstIMGroupId();
        pairs[0] = new Pair<>("group_id", groupId);
        User user2 = (User) userData.getValue();
        String fdtId = String.valueOf(user2 == null ? null : user2.getCst_id());
        pairs[1] = new Pair<>("fdt_id", fdtId);
        User user3 = (User) userData.getValue();
        String memberId = String.valueOf(user3 != null ? user3.getCustomer_id() : null);
        pairs[2] = new Pair<>("member_id", memberId);
        // is_service is passed as true on this path.
        Boolean isService = Boolean.TRUE;
        pairs[3] = new Pair<>("is_service", isService);
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, ChatActivity.class);
            if (!((Object) intent instanceof Activity)) {
                intent.addFlags(268435456);
            }
            // The pairs become a Bundle, which is handed to UiHelper.startContextActivity together
            // with the intent and the activity.
            Bundle bundle = CommonExtKt.toBundle(pairs);
            UiHelper.startContextActivity(bundle, intent, bundle, activity, intent);
        }
    }

    @Override
    public void onStatus(int i) {
        // Only status 1 counts as success; any other value, including 0 and negatives, falls
        // through to opening the chat exactly as onProceed does.
        if (1 == i) {
            ToastUtils.showShort("激活成功");
        } else {
            Fragment fragment = this.fragment;
            Pair[] pairs = new Pair[4];
            AppSession appSession = AppSession.INSTANCE;
            NoStickyLiveData userData = AppSession.userData;
            User user = (User) userData.getValue();
            String groupId = user == null ? null : user.getCstIMGroupId();
            pairs[0] = new Pair<>("group_id", groupId);
            User user2 = (User) userData.getValue();
            String fdtId = String.valueOf(user2 == null ? null : user2.getCst_id());
            pairs[1] = new Pair<>("fdt_id", fdtId);
            User user3 = (User) userData.getValue();
            String memberId = String.valueOf(user3 != null ? user3.getCustomer_id() : null);
            pairs[2] = new Pair<>("member_id", memberId);
            Boolean isService = Boolean.TRUE;
            pairs[3] = new Pair<>("is_service", isService);
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                Intent intent = new Intent(activity, ChatActivity.class);
                if (!((Object) intent instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                Bundle bundle = CommonExtKt.toBundle(pairs);
                UiHelper.startContextActivity(bundle, intent, bundle, activity, intent);
            }
        }
    }
}
