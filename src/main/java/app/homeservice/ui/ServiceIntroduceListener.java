/*
 * Reacts to the outcome of a service activation for a ServiceIntroduceFragment. A status of 1 only
 * shows a short success toast. onProceed and every other status both open ChatActivity with extras
 * built from the current user in AppSession, so the two paths share one set of keys and values.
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

import app.vm.coroutine.AppSession;
import vipcenter.activation.ActivationController.ActivationCallback;
import app.support.UiHelper;
import kotlin.Pair;

public final class ServiceIntroduceListener implements ActivationCallback {
    public final ServiceIntroduceFragment fragment;

    public ServiceIntroduceListener(ServiceIntroduceFragment serviceIntroduceFragment) {
        this.fragment = serviceIntroduceFragment;
    }

    @Override // vipcenter.activation.ActivationCallback
    public void onProceed() {
        ServiceIntroduceFragment serviceIntroduceFragment = this.fragment;
        // Four extras are built: the user's IM group id, the cst id under the key fdt_id, the
        // customer id under member_id, and is_service set to true.
        Pair[] pairArr = new Pair[4];
        AppSession appSession = AppSession.INSTANCE;
        NoStickyLiveData noStickyLiveData = AppSession.userData;
        User user = (User) noStickyLiveData.getValue();
        // The user LiveData is read once per extra, so each value comes from the latest value at
        // that moment, and a missing user gives a null group id.
        pairArr[0] = new Pair("group_id", user == null ? null : user.getCstIMGroupId());
        User user2 = (User) noStickyLiveData.getValue();
        // String.valueOf turns a missing value into the text "null", so fdt_id and member_id are
        // always non-null strings.
        pairArr[1] = new Pair("fdt_id", String.valueOf(user2 == null ? null : user2.getCst_id()));
        User user3 = (User) noStickyLiveData.getValue();
        pairArr[2] = new Pair("member_id", String.valueOf(user3 != null ? user3.getCustomer_id() : null));
        pairArr[3] = new Pair("is_service", Boolean.TRUE);
        FragmentActivity activity = serviceIntroduceFragment.getActivity();
        // Nothing starts when the fragment is not attached to an activity.
        if (activity != null) {
            Intent intent = new Intent(activity, ChatActivity.class);
            if (!((Object) intent instanceof Activity)) {
                intent.addFlags(268435456);
            }
            // The same bundle is passed twice, together with the activity and the intent, to
            // UiHelper.startFragmentActivity.
            Bundle bundle = CommonExtKt.toBundle(pairArr);
            UiHelper.startFragmentActivity(bundle, intent, bundle, activity, intent);
        }
    }

    @Override // vipcenter.activation.ActivationCallback
    public void onStatus(int status) {
        // Status 1 returns right after the toast, without opening the chat.
        if (1 == status) {
            ToastUtils.showShort("激活成功");
            return;
        }
        // Every other status runs the same steps as onProceed.
        ServiceIntroduceFragment serviceIntroduceFragment = this.fragment;
        Pair[] pairArr = new Pair[4];
        AppSession appSession = AppSession.INSTANCE;
        NoStickyLiveData noStickyLiveData = AppSession.userData;
        User user = (User) noStickyLiveData.getValue();
        pairArr[0] = new Pair("group_id", user == null ? null : user.getCstIMGroupId());
        User user2 = (User) noStickyLiveData.getValue();
        pairArr[1] = new Pair("fdt_id", String.valueOf(user2 == null ? null : user2.getCst_id()));
        User user3 = (User) noStickyLiveData.getValue();
        pairArr[2] = new Pair("member_id", String.valueOf(user3 != null ? user3.getCustomer_id() : null));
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
}
