/*
 * Opens the chat screen for the user's customer-service group once an activation check allows it.
 * It builds four extras from AppSession.userData: "group_id" from the cstIMGroupId, "fdt_id" from
 * the cst id, "member_id" from the customer id, and "is_service" set to true. onStatus shows a
 * short success toast for status 1 and otherwise opens the same chat as onProceed.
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

public final class GroupChatCallback implements ActivationController.ActivationCallback {
    public final Context context;

    public GroupChatCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onProceed() {
        Context context = this.context;
        Pair[] pairArr = new Pair[4];
        AppSession session = AppSession.INSTANCE;
        NoStickyLiveData userData = AppSession.userData;
        User user = (User) userData.getValue();
        // Unlike the other two ids, the group id does not go through String.valueOf, so with no
        // user it stays null instead of becoming the text "null".
        String groupId = user == null ? null : user.getCstIMGroupId();
        pairArr[0] = new Pair<>("group_id", groupId);
        User user1 = (User) userData.getValue();
        // Here fdt_id is filled from the cst id, not from an FDT id; a missing user gives the text
        // "null".
        String fdtId = String.valueOf(user1 == null ? null : user1.getCst_id());
        pairArr[1] = new Pair<>("fdt_id", fdtId);
        User user2 = (User) userData.getValue();
        String memberId = String.valueOf(user2 != null ? user2.getCustomer_id() : null);
        pairArr[2] = new Pair<>("member_id", memberId);
        // This is the only extra that is not a string, and it is the one difference from
        // FdtGroupChatCallback's launch apart from where the ids come from.
        pairArr[3] = new Pair<>("is_service", Boolean.TRUE);
        Intent intent = new Intent(context, ChatActivity.class);
        if (!((Object) intent instanceof Activity)) {
            intent.addFlags(268435456);
        }
        Bundle bundle = CommonExtKt.toBundle(pairArr);
        UiHelper.startContextActivity(bundle, intent, bundle, context, intent);
    }

    @Override
    public void onStatus(int status) {
        // Status 1 only confirms activation with a toast and returns; any other status opens the
        // chat with user values read again.
        if (1 == status) {
            ToastUtils.showShort("激活成功");
            return;
        }
        Context context = this.context;
        Pair[] pairArr = new Pair[4];
        AppSession session = AppSession.INSTANCE;
        NoStickyLiveData userData = AppSession.userData;
        User user = (User) userData.getValue();
        String groupId = user == null ? null : user.getCstIMGroupId();
        pairArr[0] = new Pair<>("group_id", groupId);
        User user1 = (User) userData.getValue();
        String fdtId = String.valueOf(user1 == null ? null : user1.getCst_id());
        pairArr[1] = new Pair<>("fdt_id", fdtId);
        User user2 = (User) userData.getValue();
        String memberId = String.valueOf(user2 != null ? user2.getCustomer_id() : null);
        pairArr[2] = new Pair<>("member_id", memberId);
        pairArr[3] = new Pair<>("is_service", Boolean.TRUE);
        Intent intent = new Intent(context, ChatActivity.class);
        if (!((Object) intent instanceof Activity)) {
            intent.addFlags(268435456);
        }
        Bundle bundle = CommonExtKt.toBundle(pairArr);
        UiHelper.startContextActivity(bundle, intent, bundle, context, intent);
    }
}
