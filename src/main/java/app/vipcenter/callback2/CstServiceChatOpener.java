/*
 * Opens a chat screen for the signed-in user's CST IM group, acting as an ActivationController
 * callback bound to one CardContainServiceFrament. Both callback methods share one path. They read
 * the current User from AppSession.userData and stop unless it has a non-empty CST group id and
 * the fragment is attached to an activity. They then build four extras and pass a ChatActivity
 * intent, together with a bundle of those extras, to UiHelper.startFragmentActivity. onStatus
 * takes that path for every status except 1, which only shows a short toast.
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

public final class CstServiceChatOpener implements ActivationCallback {
    /**
     * Fragment whose activity backs the chat intent; it is read on each callback, so while it is
     * detached the callbacks do nothing.
     */
    public final CardContainServiceFrament fragment;

    public CstServiceChatOpener(CardContainServiceFrament cardContainServiceFrament) {
        fragment = cardContainServiceFrament;
    }

    /**
     * Runs the open-chat path every time it is called, and returns without effect when there is no
     * user value, the CST group id is null or empty, or getActivity() returns null.
     */
    @Override // vipcenter.activation.ActivationController.ActivationCallback
    public void onProceed() {
        AppSession session = AppSession.INSTANCE;
        NoStickyLiveData liveData = AppSession.userData;
        // Each extra below re-reads getValue() instead of keeping the first User, which is why
        // every read repeats its own null guard.
        if (liveData.getValue() != null) {
            User user = (User) liveData.getValue();
            CharSequence groupImId = user == null ? null : user.getCstIMGroupId();
            if (groupImId == null || groupImId.length() == 0) {
                return;
            }
            Fragment cardContainServiceFrament = fragment;
            Pair[] pairs = new Pair[4];
            User user2 = (User) liveData.getValue();
            String cstIMGroupId = user2 == null ? null : user2.getCstIMGroupId();
            pairs[0] = new Pair<>("group_id", cstIMGroupId);
            User user3 = (User) liveData.getValue();
            // String.valueOf turns a missing id into the text "null" rather than a null extra, so
            // a user without a CST id still sends fdt_id "null"; group_id above stays a raw String
            // already known to be non-empty.
            String cstId = String.valueOf(user3 == null ? null : user3.getCst_id());
            pairs[1] = new Pair<>("fdt_id", cstId);
            User user4 = (User) liveData.getValue();
            String memberId = String.valueOf(user4 == null ? null : user4.getCustomer_id());
            pairs[2] = new Pair<>("member_id", memberId);
            // The fourth extra is always Boolean.TRUE here; GroupChatOpener sends only the first
            // three keys.
            pairs[3] = new Pair<>("is_service", Boolean.TRUE);
            // The activity check comes after the extras are built, so a detached fragment still
            // costs the reads but starts nothing.
            FragmentActivity activity = cardContainServiceFrament.getActivity();
            if (activity == null) {
                return;
            }
            Intent intent = new Intent(activity, ChatActivity.class);
            if (!((Object) intent instanceof Activity)) {
                intent.addFlags(268435456);
            }
            // toBundle turns the key/value pairs into the extras bundle that goes along with the
            // intent and the activity.
            Bundle bundle = CommonExtKt.toBundle(pairs);
            UiHelper.startFragmentActivity(bundle, intent, bundle, activity, intent);
        }
    }

    /**
     * Status 1 only shows a toast and opens nothing; any other value, for example 0 or 2, runs the
     * same steps as onProceed.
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
                CharSequence groupImId = user == null ? null : user.getCstIMGroupId();
                if (groupImId == null || groupImId.length() == 0) {
                    return;
                }
                Fragment cardContainServiceFrament = fragment;
                Pair[] pairs = new Pair[4];
                User user2 = (User) liveData.getValue();
                String cstIMGroupId = user2 == null ? null : user2.getCstIMGroupId();
                pairs[0] = new Pair<>("group_id", cstIMGroupId);
                User user3 = (User) liveData.getValue();
                String cstId = String.valueOf(user3 == null ? null : user3.getCst_id());
                pairs[1] = new Pair<>("fdt_id", cstId);
                User user4 = (User) liveData.getValue();
                String memberId = String.valueOf(user4 == null ? null : user4.getCustomer_id());
                pairs[2] = new Pair<>("member_id", memberId);
                pairs[3] = new Pair<>("is_service", Boolean.TRUE);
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
