/*
 * Opens the chat screen for the user's FDT group once an activation check allows it. Both
 * callbacks read the current user from AppSession.userData and pass its group IM id, FDT id and
 * customer id as the text extras "group_id", "fdt_id" and "member_id". onStatus differs only in
 * that status 1 shows a short success toast and opens nothing.
 */
package app.quick.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.garvefen.common.androidktx.core.CommonExtKt;
import com.garvefen.common.act.ChatActivity;
import com.garvefen.common.androidktx.livedata.NoStickyLiveData;
import com.garvefen.common.bean.User;

import kotlin.Pair;

import app.support.UiHelper;
import app.vm.coroutine.AppSession;
import vipcenter.activation.ActivationController;

public final class FdtGroupChatCallback implements ActivationController.ActivationCallback {
    public final Context context;

    public FdtGroupChatCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onProceed() {
        Context context = this.context;
        Pair[] pairArr = new Pair[3];
        AppSession session = AppSession.INSTANCE;
        // The value is read again for each field, so each extra reflects the user held at the
        // moment it is read.
        NoStickyLiveData userData = AppSession.userData;
        User user = (User) userData.getValue();
        // String.valueOf turns a missing user or id into the text "null" rather than null, so with
        // no user loaded the chat screen gets "null" in every extra.
        String groupId = String.valueOf(user == null ? null : user.getGroupImId());
        pairArr[0] = new Pair<>("group_id", groupId);
        User user1 = (User) userData.getValue();
        String fdtId = String.valueOf(user1 == null ? null : user1.getFdtId());
        pairArr[1] = new Pair<>("fdt_id", fdtId);
        User user2 = (User) userData.getValue();
        String memberId = String.valueOf(user2 != null ? user2.getCustomer_id() : null);
        pairArr[2] = new Pair<>("member_id", memberId);
        Intent intent = new Intent(context, ChatActivity.class);
        if (!((Object) intent instanceof Activity)) {
            intent.addFlags(268435456);
        }
        // The three pairs become the bundle that goes to startContextActivity together with the
        // intent.
        Bundle bundle = CommonExtKt.toBundle(pairArr);
        UiHelper.startContextActivity(bundle, intent, bundle, context, intent);
    }

    @Override
    public void onStatus(int status) {
        // Status 1 ends here with the toast; every other value, including 0 and negatives, falls
        // through to the same chat launch as onProceed.
        if (1 == status) {
            ToastUtils.showShort("激活成功");
            return;
        }
        Context context = this.context;
        Pair[] pairArr = new Pair[3];
        AppSession session = AppSession.INSTANCE;
        NoStickyLiveData userData = AppSession.userData;
        User user = (User) userData.getValue();
        String groupId = String.valueOf(user == null ? null : user.getGroupImId());
        pairArr[0] = new Pair<>("group_id", groupId);
        User user1 = (User) userData.getValue();
        String fdtId = String.valueOf(user1 == null ? null : user1.getFdtId());
        pairArr[1] = new Pair<>("fdt_id", fdtId);
        User user2 = (User) userData.getValue();
        String memberId = String.valueOf(user2 != null ? user2.getCustomer_id() : null);
        pairArr[2] = new Pair<>("member_id", memberId);
        Intent intent = new Intent(context, ChatActivity.class);
        if (!((Object) intent instanceof Activity)) {
            intent.addFlags(268435456);
        }
        Bundle bundle = CommonExtKt.toBundle(pairArr);
        UiHelper.startContextActivity(bundle, intent, bundle, context, intent);
    }
}
