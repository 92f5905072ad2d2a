/*
 * Activation callback for the service introduction page that routes the user onward. onProceed and
 * onStatus run the same steps, and onStatus ignores its status value. When the fragment's
 * productId is -1, it builds four chat parameters from the user held in AppSession.userData and
 * opens ChatActivity; any other productId opens ReserveFragment for the loaded product detail.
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
import vipcenter.activation.ActivationController.ActivationCallback;

public final class ServiceConsultListener implements ActivationCallback {
   public final ServiceIntroduceFragment fragment;

   public ServiceConsultListener(ServiceIntroduceFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * The fragment's fields are read when this runs, not when the listener was created.
    */
   @Override
   public void onProceed() {
      ServiceIntroduceFragment fragment = this.fragment;
      // -1 opens the team chat, otherwise the reservation page
      if (fragment.productId == -1) {
         // The four extras group_id, fdt_id, member_id and group_name end up in one Bundle;
         // group_id and fdt_id are both filled from getGroupImId.
         Pair[] params = new Pair[4];
         AppSession session = AppSession.INSTANCE;
         NoStickyLiveData userLiveData = AppSession.userData;
         String teamName = null;
         User user;
         String groupImId;
         if (userLiveData != null && (user = (User) userLiveData.getValue()) != null) {
            groupImId = user.getGroupImId();
         } else {
            groupImId = null;
         }
         // String.valueOf turns a null into the text null, so a missing user or field still yields
         // a non-null extra, for example group_id becomes "null".
         String groupId = String.valueOf(groupImId);
         params[0] = new Pair<>("group_id", groupId);
         User fdtUser;
         String fdtImId;
         if (userLiveData != null && (fdtUser = (User) userLiveData.getValue()) != null) {
            fdtImId = fdtUser.getGroupImId();
         } else {
            fdtImId = null;
         }
         String fdtId = String.valueOf(fdtImId);
         params[1] = new Pair<>("fdt_id", fdtId);
         User memberUser = (User) userLiveData.getValue();
         // member_id takes the user's customer id and follows the same null-to-text rule as the
         // other fields.
         String memberId = String.valueOf(memberUser == null ? null : memberUser.getCustomer_id());
         params[2] = new Pair<>("member_id", memberId);
         if (userLiveData != null) {
            User teamUser = (User) userLiveData.getValue();
            if (teamUser != null) {
               teamName = teamUser.getTeamName();
            }
         }
         String groupName = String.valueOf(teamName);
         params[3] = new Pair<>("group_name", groupName);
         FragmentActivity activity = fragment.getActivity();
         // getActivity returns null once the fragment is detached; then no chat is started and the
         // call returns quietly.
         if (activity != null) {
            Intent intent = new Intent(activity, ChatActivity.class);
            if (!((Object) intent instanceof Activity)) {
               intent.addFlags(268435456);
            }
            Bundle bundle = CommonExtKt.toBundle(params);
            UiHelper.startContextActivity(bundle, intent, bundle, activity, intent);
         }
      } else {
         // productDetail must already be loaded here, or checkNotNull throws; only its productId
         // is passed to the reservation page.
         ServiceProDetailBean detail = fragment.productDetail;
         Intrinsics.checkNotNull(detail);
         fragment.startFragment(ReserveFragment.newInstance(detail.getProductId()));
      }
   }

   @Override
   public void onStatus(int status) {
      ServiceIntroduceFragment fragment = this.fragment;
      if (fragment.productId == -1) {
         Pair[] params = new Pair[4];
         AppSession session = AppSession.INSTANCE;
         NoStickyLiveData userLiveData = AppSession.userData;
         String teamName = null;
         User user;
         String groupImId;
         if (userLiveData != null && (user = (User) userLiveData.getValue()) != null) {
            groupImId = user.getGroupImId();
         } else {
            groupImId = null;
         }
         String groupId = String.valueOf(groupImId);
         params[0] = new Pair<>("group_id", groupId);
         User fdtUser;
         String fdtImId;
         if (userLiveData != null && (fdtUser = (User) userLiveData.getValue()) != null) {
            fdtImId = fdtUser.getGroupImId();
         } else {
            fdtImId = null;
         }
         String fdtId = String.valueOf(fdtImId);
         params[1] = new Pair<>("fdt_id", fdtId);
         User memberUser = (User) userLiveData.getValue();
         String memberId = String.valueOf(memberUser == null ? null : memberUser.getCustomer_id());
         params[2] = new Pair<>("member_id", memberId);
         if (userLiveData != null) {
            User teamUser = (User) userLiveData.getValue();
            if (teamUser != null) {
               teamName = teamUser.getTeamName();
            }
         }
         String groupName = String.valueOf(teamName);
         params[3] = new Pair<>("group_name", groupName);
         FragmentActivity activity = fragment.getActivity();
         if (activity != null) {
            Intent intent = new Intent(activity, ChatActivity.class);
            if (!((Object) intent instanceof Activity)) {
               intent.addFlags(268435456);
            }
            Bundle bundle = CommonExtKt.toBundle(params);
            UiHelper.startContextActivity(bundle, intent, bundle, activity, intent);
         }
      } else {
         ServiceProDetailBean detail = fragment.productDetail;
         Intrinsics.checkNotNull(detail);
         fragment.startFragment(ReserveFragment.newInstance(detail.getProductId()));
      }
   }
}
