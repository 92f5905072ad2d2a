/*
 * Opens the group chat screen for an IM group once an activation callback reports back. Both
 * callbacks build the same four-entry bundle from the stored group bean and the current session
 * user. Then, if the fragment still has a host activity, they create an intent for ChatActivity
 * and hand the bundle, intent and host to UiHelper.startFragmentActivity. onStatus differs only in
 * that a status of 1 shows a toast and opens nothing.
 */
package app.homeservice.ui;

import com.garvefen.common.androidktx.core.CommonExtKt;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.support.UiHelper;
import app.vm.coroutine.AppSession;
import com.blankj.utilcode.util.ToastUtils;
import com.garvefen.common.act.ChatActivity;
import com.garvefen.common.bean.User;
import com.garvefen.common.im.bean.ImGroupBean;
import com.garvefen.healthmgr.homeservice.fragment.ServiceControlCenterFragment;
import vipcenter.activation.ActivationController.ActivationCallback;

import kotlin.Pair;

public final class ChatGroupActionListener implements ActivationCallback {
    public final ServiceControlCenterFragment $this_imConsultation;
    /**
     * May be null; every bundle entry read from it then becomes the text "null" through
     * String.valueOf.
     */
    public final ImGroupBean $this_imConsultation$inlined;

    public ChatGroupActionListener(ServiceControlCenterFragment $receiver, ImGroupBean $receiver2) {
        this.$this_imConsultation = $receiver;
        this.$this_imConsultation$inlined = $receiver2;
    }

    @Override
    public void onStatus(int status) {
        // Status 1 ends here with a short toast; every other status falls through to opening the
        // chat.
        if (1 == status) {
            ToastUtils.showShort("激活成功");
            return;
        }
        ServiceControlCenterFragment $this$startPageWithExtraMap$iv$iv$iv = this.$this_imConsultation;
        Pair[] $this$toBundle$iv$iv = new Pair[4];
        ImGroupBean imGroupBean = this.$this_imConsultation$inlined;
        // Each value is turned into a string, so a missing group or id still yields an entry
        // rather than an absent key.
        $this$toBundle$iv$iv[0] = new Pair("group_id", String.valueOf(imGroupBean == null ? null : imGroupBean.getGroupId()));
        ImGroupBean imGroupBean2 = this.$this_imConsultation$inlined;
        $this$toBundle$iv$iv[1] = new Pair("fdt_id", String.valueOf(imGroupBean2 == null ? null : imGroupBean2.getGroupId()));
        AppSession appSession = AppSession.INSTANCE;
        // The member id comes from the session's current user at call time; with no user loaded it
        // becomes the string "null".
        User user = AppSession.userData.getValue();
        $this$toBundle$iv$iv[2] = new Pair("member_id", String.valueOf(user == null ? null : user.getCustomer_id()));
        ImGroupBean imGroupBean3 = this.$this_imConsultation$inlined;
        $this$toBundle$iv$iv[3] = new Pair("group_name", String.valueOf(imGroupBean3 == null ? null : imGroupBean3.getGroupName()));
        FragmentActivity host$iv$iv$iv = $this$startPageWithExtraMap$iv$iv$iv.getActivity();
        // A fragment detached from its activity returns null here, and then no chat is opened.
        if (host$iv$iv$iv != null) {
            Intent addFlags = new Intent(host$iv$iv$iv, ChatActivity.class);
            // An Intent is not an Activity, so this test always passes and the flag is added on
            // every call.
            if (!((Object) addFlags instanceof Activity)) {
                addFlags.addFlags(268435456);
            }
            // The Pair array is turned into a Bundle only after the host check has passed.
            Bundle it = CommonExtKt.toBundle($this$toBundle$iv$iv);
            UiHelper.startFragmentActivity(it, addFlags, it, host$iv$iv$iv, addFlags);
        }
    }

    /**
     * Unlike onStatus, this opens the chat whenever a host activity is attached, whatever the
     * status.
     */
    @Override
    public void onProceed() {
        ServiceControlCenterFragment $this$startPageWithExtraMap$iv$iv$iv = this.$this_imConsultation;
        Pair[] $this$toBundle$iv$iv = new Pair[4];
        ImGroupBean imGroupBean = this.$this_imConsultation$inlined;
        $this$toBundle$iv$iv[0] = new Pair("group_id", String.valueOf(imGroupBean == null ? null : imGroupBean.getGroupId()));
        ImGroupBean imGroupBean2 = this.$this_imConsultation$inlined;
        $this$toBundle$iv$iv[1] = new Pair("fdt_id", String.valueOf(imGroupBean2 == null ? null : imGroupBean2.getGroupId()));
        AppSession appSession = AppSession.INSTANCE;
        User user = AppSession.userData.getValue();
        $this$toBundle$iv$iv[2] = new Pair("member_id", String.valueOf(user == null ? null : user.getCustomer_id()));
        ImGroupBean imGroupBean3 = this.$this_imConsultation$inlined;
        $this$toBundle$iv$iv[3] = new Pair("group_name", String.valueOf(imGroupBean3 == null ? null : imGroupBean3.getGroupName()));
        FragmentActivity host$iv$iv$iv = $this$startPageWithExtraMap$iv$iv$iv.getActivity();
        if (host$iv$iv$iv != null) {
            Intent addFlags = new Intent(host$iv$iv$iv, ChatActivity.class);
            if (!((Object) addFlags instanceof Activity)) {
                addFlags.addFlags(268435456);
            }
            Bundle it = CommonExtKt.toBundle($this$toBundle$iv$iv);
            UiHelper.startFragmentActivity(it, addFlags, it, host$iv$iv$iv, addFlags);
        }
    }
}
