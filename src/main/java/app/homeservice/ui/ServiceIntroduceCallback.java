/*
 * Reacts to activation results for the service introduction screen by opening the chat screen with
 * the user's group and ids. onProceed always opens the chat, and onStatus opens it for every
 * status except 1, which instead shows a short toast. Both paths build the same four extras from
 * AppSession.userData and wrap them into a Bundle. They start the activity through UiHelper, and
 * skip the start when the fragment has no activity.
 */
package app.homeservice.ui;

import com.garvefen.common.androidktx.core.CommonExtKt;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.garvefen.common.act.ChatActivity;
import com.garvefen.common.androidktx.livedata.NoStickyLiveData;
import com.garvefen.common.bean.User;
import com.garvefen.healthmgr.homeservice.fragment.ServiceIntroduceFragment;

import app.support.UiHelper;
import app.vm.coroutine.AppSession;
import kotlin.Pair;
import vipcenter.activation.ActivationController.ActivationCallback;

public final class ServiceIntroduceCallback implements ActivationCallback {
    public final ServiceIntroduceFragment fragment;

    public ServiceIntroduceCallback(ServiceIntroduceFragment serviceIntroduceFragment) {
        this.fragment = serviceIntroduceFragment;
    }

    @Override
    public void onProceed() {
        ServiceIntroduceFragment serviceIntroduceFragment = this.fragment;
        // The user is read three times from the live data. With no user, group_id is null, while
        // fdt_id and member_id become the text "null" through String.valueOf.
        Pair[] pairArr = new Pair[4];
        NoStickyLiveData noStickyLiveData = AppSession.userData;
        User user = (User) noStickyLiveData.getValue();
        pairArr[0] = new Pair("group_id", user == null ? null : user.getCstIMGroupId());
        User user2 = (User) noStickyLiveData.getValue();
        pairArr[1] = new Pair("fdt_id", String.valueOf(user2 == null ? null : user2.getCst_id()));
        User user3 = (User) noStickyLiveData.getValue();
        pairArr[2] = new Pair("member_id", String.valueOf(user3 == null ? null : user3.getCustomer_id()));
        // is_service is fixed to true on both paths.
        pairArr[3] = new Pair("is_service", Boolean.TRUE);
        FragmentActivity activity = serviceIntroduceFragment.getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, ChatActivity.class);
            if (!((Object) intent instanceof Activity)) {
                intent.addFlags(268435456);
            }
            Bundle bundle = CommonExtKt.toBundle(pairArr);
            UiHelper.startFragmentActivity(bundle, intent, bundle, activity, intent);
        }
    }

    @Override
    public void onStatus(int i) {
        // Status 1 only shows the toast and returns. Any other value, for example 0 or 2, falls
        // through to open the chat with the same extras as onProceed.
        if (1 == i) {
            ToastUtils.showShort("激活成功");
            return;
        }
        ServiceIntroduceFragment serviceIntroduceFragment = this.fragment;
        Pair[] pairArr = new Pair[4];
        NoStickyLiveData noStickyLiveData = AppSession.userData;
        User user = (User) noStickyLiveData.getValue();
        pairArr[0] = new Pair("group_id", user == null ? null : user.getCstIMGroupId());
        User user2 = (User) noStickyLiveData.getValue();
        pairArr[1] = new Pair("fdt_id", String.valueOf(user2 == null ? null : user2.getCst_id()));
        User user3 = (User) noStickyLiveData.getValue();
        pairArr[2] = new Pair("member_id", String.valueOf(user3 == null ? null : user3.getCustomer_id()));
        pairArr[3] = new Pair("is_service", Boolean.TRUE);
        // getActivity returns null when the fragment is not attached, and then nothing is started.
        FragmentActivity activity = serviceIntroduceFragment.getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, ChatActivity.class);
            if (!((Object) intent instanceof Activity)) {
                intent.addFlags(268435456);
            }
            Bundle bundle = CommonExtKt.toBundle(pairArr);
            UiHelper.startFragmentActivity(bundle, intent, bundle, activity, intent);
        }
    }
}
