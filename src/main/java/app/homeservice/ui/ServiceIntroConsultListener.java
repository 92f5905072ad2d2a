/*
 * Routes an activation callback either to a chat screen or to a reservation page for the product
 * held by a ServiceIntroExtraFragment. onProceed and onStatus run identical code. When the
 * fragment's productDetail has id -1, they collect four string extras from the current user in
 * AppSession.userData and start ChatActivity from the host activity. Otherwise they push a
 * ReserveFragment built from the product id. Fragment state is read at callback time, not at
 * construction.
 */
package app.homeservice.ui;

import com.garvefen.common.androidktx.core.CommonExtKt;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garvefen.common.act.ChatActivity;
import com.garvefen.common.androidktx.livedata.NoStickyLiveData;
import com.garvefen.common.bean.User;
import com.garvefen.healthmgr.homeservice.bean.ServiceProDetailBean;
import com.garvefen.healthmgr.homeservice.fragment.ReserveFragment;
import com.garvefen.healthmgr.homeservice.fragment.ServiceIntroExtraFragment;

import app.support.UiHelper;
import app.vm.coroutine.AppSession;
import kotlin.Pair;
import vipcenter.activation.ActivationController;

public final class ServiceIntroConsultListener implements ActivationController.ActivationCallback {

    /**
     * Read on each callback for productDetail, the host activity and startFragment.
     */
    public final ServiceIntroExtraFragment fragment;

    public ServiceIntroConsultListener(ServiceIntroExtraFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The choice between chat and reservation depends only on fragment.productDetail, so a null
     * detail takes the reserve branch.
     */
    @Override
    public void onProceed() {
        boolean openChat = false;
        ServiceProDetailBean detail = fragment.productDetail;
        // A product id of -1 means there is nothing to reserve, so the user is sent to the chat instead
        if (detail != null && detail.getProductId() == -1) {
            openChat = true;
        }
        if (openChat) {
            String groupImId;
            String fdtId;
            String groupName = null;
            Fragment host = fragment;
            // Holds the chat extras in a fixed order of group_id, fdt_id, member_id and
            // group_name, and the array is later handed to CommonExtKt.toBundle.
            Pair<String, String>[] pairArr = new Pair[4];
            NoStickyLiveData userData = AppSession.userData;
            User user;
            // Each field is read from the current LiveData value. With no user value it is null,
            // and String.valueOf turns that into the text "null", so group_id becomes "null".
            if (userData == null || (user = (User) userData.getValue()) == null) {
                groupImId = null;
            } else {
                groupImId = user.getGroupImId();
            }
            Pair<String, String> pair = new Pair<>("group_id", String.valueOf(groupImId));
            pairArr[0] = pair;
            User user2;
            if (userData == null || (user2 = (User) userData.getValue()) == null) {
                fdtId = null;
            } else {
                // fdt_id is filled from the same getGroupImId getter as group_id, so both extras
                // carry the same text.
                fdtId = user2.getGroupImId();
            }
            Pair<String, String> pair2 = new Pair<>("fdt_id", String.valueOf(fdtId));
            pairArr[1] = pair2;
            User user3 = (User) userData.getValue();
            // member_id comes from getCustomer_id and is also stringified, so a missing user gives
            // "null".
            Pair<String, String> pair3 = new Pair<>("member_id", String.valueOf(user3 == null ? null : user3.getCustomer_id()));
            pairArr[2] = pair3;
            if (userData != null) {
                User user4 = (User) userData.getValue();
                if (user4 != null) {
                    groupName = user4.getTeamName();
                }
            }
            Pair<String, String> pair4 = new Pair<>("group_name", String.valueOf(groupName));
            pairArr[3] = pair4;
            FragmentActivity activity = host.getActivity();
            // A fragment not attached to an activity returns null here, and then no screen is
            // opened.
            if (activity != null) {
                Intent intent = new Intent(activity, ChatActivity.class);
                // An Intent is never an Activity, so this test always passes and 268435456
                // (Intent.FLAG_ACTIVITY_NEW_TASK) is always added.
                if (!((Object) intent instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                Bundle bundle = CommonExtKt.toBundle(pairArr);
                // The same bundle and intent objects are each passed twice, together with the host
                // activity, and UiHelper performs the launch.
                UiHelper.startFragmentActivity(bundle, intent, bundle, activity, intent);
            }
        } else {
            // In the reservation path, ReserveFragment is created for the product id and pushed
            // through the fragment's startFragment.
            ServiceProDetailBean productDetail = fragment.productDetail;
            fragment.startFragment(ReserveFragment.newInstance(productDetail.getProductId()));
        }
    }

    @Override
    public void onStatus(final int statusInt) {
        boolean openChat = false;
        ServiceProDetailBean detail = fragment.productDetail;
        // A product id of -1 means there is nothing to reserve, so the user is sent to the chat instead
        if (detail != null && detail.getProductId() == -1) {
            openChat = true;
        }
        if (openChat) {
            String groupImId;
            String fdtId;
            String groupName = null;
            Fragment host = fragment;
            Pair<String, String>[] pairArr = new Pair[4];
            NoStickyLiveData userData = AppSession.userData;
            User user;
            if (userData == null || (user = (User) userData.getValue()) == null) {
                groupImId = null;
            } else {
                groupImId = user.getGroupImId();
            }
            Pair<String, String> pair = new Pair<>("group_id", String.valueOf(groupImId));
            pairArr[0] = pair;
            User user2;
            if (userData == null || (user2 = (User) userData.getValue()) == null) {
                fdtId = null;
            } else {
                fdtId = user2.getGroupImId();
            }
            Pair<String, String> pair2 = new Pair<>("fdt_id", String.valueOf(fdtId));
            pairArr[1] = pair2;
            User user3 = (User) userData.getValue();
            Pair<String, String> pair3 = new Pair<>("member_id", String.valueOf(user3 == null ? null : user3.getCustomer_id()));
            pairArr[2] = pair3;
            if (userData != null) {
                User user4 = (User) userData.getValue();
                if (user4 != null) {
                    groupName = user4.getTeamName();
                }
            }
            Pair<String, String> pair4 = new Pair<>("group_name", String.valueOf(groupName));
            pairArr[3] = pair4;
            FragmentActivity activity = host.getActivity();
            if (activity != null) {
                Intent intent = new Intent(activity, ChatActivity.class);
                // This is the same always-true check as in onProceed, so the new-task flag is
                // always set.
                if (!((Object) intent instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                Bundle bundle = CommonExtKt.toBundle(pairArr);
                UiHelper.startFragmentActivity(bundle, intent, bundle, activity, intent);
            }
        } else {
            ServiceProDetailBean productDetail = fragment.productDetail;
            fragment.startFragment(ReserveFragment.newInstance(productDetail.getProductId()));
        }
    }
}
