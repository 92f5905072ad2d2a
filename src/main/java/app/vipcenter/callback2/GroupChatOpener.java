/*
 * Opens a chat screen for the signed-in user's IM group, acting as an ActivationController
 * callback bound to one CardContainServiceFrament. The steps match CstServiceChatOpener, but this
 * class keys on getGroupImId, takes fdt_id from getFdtId, and sends three extras with no
 * is_service flag. A call goes ahead only when AppSession.userData holds a User with a non-empty
 * group id and the fragment has an activity. The extras are then bundled with toBundle and passed
 * with a ChatActivity intent to UiHelper.startFragmentActivity. onStatus runs that path for every
 * status except 1, which only shows a short toast.
 */
package app.vipcenter.callback2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.support.UiHelper;
import app.vm.coroutine.AppSession;
import com.blankj.utilcode.util.ToastUtils;
import com.garvefen.common.androidktx.core.CommonExtKt;
import com.garvefen.common.act.ChatActivity;
import com.garvefen.common.androidktx.livedata.NoStickyLiveData;
import com.garvefen.common.bean.User;
import com.garvefen.healthmgr.vipcenter.fragment.CardContainServiceFrament;
import kotlin.Pair;
import vipcenter.activation.ActivationController.ActivationCallback;

public final class GroupChatOpener implements ActivationCallback {
    /**
     * Fragment whose activity backs the chat intent; while it is detached, getActivity() is null
     * and both callbacks return early.
     */
    public final CardContainServiceFrament fragment;

    public GroupChatOpener(CardContainServiceFrament cardContainServiceFrament) {
        fragment = cardContainServiceFrament;
    }

    /**
     * Runs the open-chat path on every call; a missing user value, a null or empty group IM id, or
     * a detached fragment each end it without effect.
     */
    @Override // vipcenter.activation.ActivationController.ActivationCallback
    public void onProceed() {
        AppSession session = AppSession.INSTANCE;
        NoStickyLiveData liveData = AppSession.userData;
        if (liveData.getValue() != null) {
            User user = (User) liveData.getValue();
            // The gate uses the same getter as group_id below, so the extra is never built from an
            // empty id.
            CharSequence groupImId = user == null ? null : user.getGroupImId();
            if (groupImId == null || groupImId.length() == 0) {
                return;
            }
            Fragment cardContainServiceFrament = fragment;
            Pair[] pairs = new Pair[3];
            User user2 = (User) liveData.getValue();
            // group_id goes through String.valueOf even though the id was just checked, so it is
            // always sent as a String.
            String groupId = String.valueOf(user2 == null ? null : user2.getGroupImId());
            pairs[0] = new Pair<>("group_id", groupId);
            User user3 = (User) liveData.getValue();
            // A user whose getFdtId() is null sends fdt_id as the text "null", because
            // String.valueOf renders a null reference that way; member_id below behaves the same.
            String fdtId = String.valueOf(user3 == null ? null : user3.getFdtId());
            pairs[1] = new Pair<>("fdt_id", fdtId);
            User user4 = (User) liveData.getValue();
            String memberId = String.valueOf(user4 == null ? null : user4.getCustomer_id());
            pairs[2] = new Pair<>("member_id", memberId);
            // The activity is looked up only after the extras are built; a null activity skips the
            // bundle and the start call.
            FragmentActivity activity = cardContainServiceFrament.getActivity();
            if (activity == null) {
                return;
            }
            Intent intent = new Intent(activity, ChatActivity.class);
            if (!((Object) intent instanceof Activity)) {
                intent.addFlags(268435456);
            }
            // toBundle turns the three key/value pairs into the extras bundle that goes along with
            // the intent and the activity.
            Bundle bundle = CommonExtKt.toBundle(pairs);
            UiHelper.startFragmentActivity(bundle, intent, bundle, activity, intent);
        }
    }

    /**
     * Status 1 only shows a toast and opens nothing; every other status value opens the group chat
     * exactly as onProceed does.
     */
    @Override // vipcenter.activation.ActivationController.ActivationCallback
    public void onStatus(int status) {
        if (1 == status) {
            ToastUtils.showShort("激活成功");
        } else {
            AppSession session = AppSession.INSTANCE;
            NoStickyLiveData liveData = AppSession.userData;
            if (liveData.getValue() != null) {
                User user = (User) liveData.getValue();
                CharSequence groupImId = user == null ? null : user.getGroupImId();
                if (groupImId == null || groupImId.length() == 0) {
                    return;
                }
                Fragment cardContainServiceFrament = fragment;
                Pair[] pairs = new Pair[3];
                User user2 = (User) liveData.getValue();
                String groupId = String.valueOf(user2 == null ? null : user2.getGroupImId());
                pairs[0] = new Pair<>("group_id", groupId);
                User user3 = (User) liveData.getValue();
                String fdtId = String.valueOf(user3 == null ? null : user3.getFdtId());
                pairs[1] = new Pair<>("fdt_id", fdtId);
                User user4 = (User) liveData.getValue();
                String memberId = String.valueOf(user4 == null ? null : user4.getCustomer_id());
                pairs[2] = new Pair<>("member_id", memberId);
                FragmentActivity activity = cardContainServiceFrament.getActivity();
                if (activity == null) {
                    return;
                }
                Intent intent = new Intent(activity, ChatActivity.class);
                if (!((Object) intent instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                Bundle bundle = CommonExtKt.toBundle(pairs);
                UiHelper.startFragmentActivity(bundle, intent, bundle, activity, intent);
            }
        }
    }
}
