/*
 * Activation callback for the service introduction screen that decides where the user goes next.
 * Both callbacks run the same branch and ignore the status value: when the fragment's productId is
 * -1 it opens ChatActivity with the current user's group details from AppSession, otherwise it
 * opens the reserve page for the product in productDetail.
 */
package app.homeservice.ui;

import com.garvefen.common.androidktx.core.CommonExtKt;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.garvefen.common.act.ChatActivity;
import com.garvefen.common.androidktx.livedata.NoStickyLiveData;
import com.garvefen.common.bean.User;
import com.garvefen.healthmgr.homeservice.bean.ServiceProDetailBean;
import com.garvefen.healthmgr.homeservice.fragment.ReserveFragment;
import com.garvefen.healthmgr.homeservice.fragment.ServiceIntroduceFragment;

import app.support.UiHelper;
import app.vm.coroutine.AppSession;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import vipcenter.activation.ActivationController;

public final class ServiceIntroduceActions implements ActivationController.ActivationCallback {

    public final ServiceIntroduceFragment fragment;


    public ServiceIntroduceActions(ServiceIntroduceFragment serviceIntroduceFragment) {
        fragment = serviceIntroduceFragment;
    }

    //memberStatus 为 -1 时进入群聊，否则进入预约
    @Override
    public void onProceed() {
        ServiceIntroduceFragment fragment = this.fragment;
        // The branch depends only on productId, not on any member status.
        if (fragment.productId == -1) {
            Pair[] pairs = new Pair[4];
            AppSession appSession = AppSession.INSTANCE;
            NoStickyLiveData userData = AppSession.userData;
            String teamName = null;
            User user;
            String groupImId;
            // Each value is read afresh from the user LiveData; a missing LiveData or user leaves
            // it null.
            if (userData != null && (user = (User) userData.getValue()) != null) {
                groupImId = user.getGroupImId();
            } else {
                groupImId = null;
            }
            // String.valueOf turns a missing value into the text "null", so each of the four pairs
            // holds a string even without a user.
            pairs[0] = new Pair<>("group_id", String.valueOf(groupImId));
            User user1;
            String fdtId;
            if (userData != null && (user1 = (User) userData.getValue()) != null) {
                // fdt_id is filled from the same group IM id as group_id, so both extras carry
                // equal text.
                fdtId = user1.getGroupImId();
            } else {
                fdtId = null;
            }
            pairs[1] = new Pair<>("fdt_id", String.valueOf(fdtId));
            User user2 = (User) userData.getValue();
            pairs[2] = new Pair<>("member_id", String.valueOf(user2 == null ? null : user2.getCustomer_id()));
            if (userData != null) {
                User user3 = (User) userData.getValue();
                if (user3 != null) {
                    teamName = user3.getTeamName();
                }
            }
            pairs[3] = new Pair<>("group_name", String.valueOf(teamName));
            // With no attached activity the chat screen is not opened and the method simply
            // returns.
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                Intent intent = new Intent(activity, ChatActivity.class);
                // Intent is not an Activity subclass, so the flag is added on every call.
                if (!((Object) intent instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                // toBundle turns the four pairs into the extras bundle keyed by group_id, fdt_id,
                // member_id and group_name.
                Bundle bundle = CommonExtKt.toBundle(pairs);
                UiHelper.startContextActivity(bundle, intent, bundle, activity, intent);
            }
        } else {
            ServiceProDetailBean serviceProDetailBean = fragment.productDetail;
            // productDetail must be loaded before this callback fires; a null value throws here.
            Intrinsics.checkNotNull(serviceProDetailBean);
            fragment.startFragment(ReserveFragment.newInstance(serviceProDetailBean.getProductId()));
        }
    }

    @Override
    public void onStatus(int status) {
        ServiceIntroduceFragment fragment = this.fragment;
        if (fragment.productId == -1) {
            Pair[] pairs = new Pair[4];
            AppSession appSession = AppSession.INSTANCE;
            NoStickyLiveData userData = AppSession.userData;
            String teamName = null;
            User user;
            String groupImId;
            if (userData != null && (user = (User) userData.getValue()) != null) {
                groupImId = user.getGroupImId();
            } else {
                groupImId = null;
            }
            pairs[0] = new Pair<>("group_id", String.valueOf(groupImId));
            User user1;
            String fdtId;
            if (userData != null && (user1 = (User) userData.getValue()) != null) {
                fdtId = user1.getGroupImId();
            } else {
                fdtId = null;
            }
            pairs[1] = new Pair<>("fdt_id", String.valueOf(fdtId));
            User user2 = (User) userData.getValue();
            pairs[2] = new Pair<>("member_id", String.valueOf(user2 == null ? null : user2.getCustomer_id()));
            if (userData != null) {
                User user3 = (User) userData.getValue();
                if (user3 != null) {
                    teamName = user3.getTeamName();
                }
            }
            // group_name comes from the user's team name.
            pairs[3] = new Pair<>("group_name", String.valueOf(teamName));
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                Intent intent = new Intent(activity, ChatActivity.class);
                if (!((Object) intent instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                Bundle bundle = CommonExtKt.toBundle(pairs);
                // The extras bundle, intent and activity all go to UiHelper.startContextActivity.
                UiHelper.startContextActivity(bundle, intent, bundle, activity, intent);
            }
        } else {
            ServiceProDetailBean serviceProDetailBean = fragment.productDetail;
            Intrinsics.checkNotNull(serviceProDetailBean);
            // As in onProceed, the reserve page is created from productDetail's product id, not
            // from the fragment's productId field.
            fragment.startFragment(ReserveFragment.newInstance(serviceProDetailBean.getProductId()));
        }
    }
}
