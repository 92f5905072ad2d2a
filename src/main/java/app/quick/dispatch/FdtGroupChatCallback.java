package app.quick.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.just.agentweb.LogUtils;
import com.garvefen.common.act.ChatActivity;
import com.garvefen.common.androidktx.livedata.NoStickyLiveData;
import com.garvefen.common.bean.User;

import n1.Pair;

import app.support.UiHelper;
import app.vm.coroutine.AppSession;
import vipcenter.activation.ActivationController;

/**
 * Opens the FDT group chat once activation goes ahead; status 1 only shows a toast instead.
 */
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
        NoStickyLiveData userData = AppSession.userData;
        User user = (User) userData.d();
        // Unlike the customer variant, group_id is also passed through String.valueOf, so a
        // missing user gives the text "null".
        String groupId = String.valueOf(user == null ? null : user.getGroupImId());
        pairArr[0] = new Pair<>("group_id", groupId);
        User user1 = (User) userData.d();
        String fdtId = String.valueOf(user1 == null ? null : user1.getFdtId());
        pairArr[1] = new Pair<>("fdt_id", fdtId);
        User user2 = (User) userData.d();
        String memberId = String.valueOf(user2 != null ? user2.getCustomer_id() : null);
        // Only three extras; there is no is_service flag here.
        pairArr[2] = new Pair<>("member_id", memberId);
        Intent intent = new Intent(context, ChatActivity.class);
        if (!((Object) intent instanceof Activity)) {
            intent.addFlags(268435456);
        }
        Bundle bundle = LogUtils.l2(pairArr);
        UiHelper.startWithExtras(bundle, intent, bundle, context, intent);
    }

    @Override
    public void onStatus(int status) {
        // Status 1 only toasts success; every other status opens the chat with the same extras as
        // onProceed.
        if (1 == status) {
            ToastUtils.d("激活成功");
            return;
        }
        Context context = this.context;
        Pair[] pairArr = new Pair[3];
        AppSession session = AppSession.INSTANCE;
        NoStickyLiveData userData = AppSession.userData;
        User user = (User) userData.d();
        String groupId = String.valueOf(user == null ? null : user.getGroupImId());
        pairArr[0] = new Pair<>("group_id", groupId);
        User user1 = (User) userData.d();
        String fdtId = String.valueOf(user1 == null ? null : user1.getFdtId());
        pairArr[1] = new Pair<>("fdt_id", fdtId);
        User user2 = (User) userData.d();
        String memberId = String.valueOf(user2 != null ? user2.getCustomer_id() : null);
        pairArr[2] = new Pair<>("member_id", memberId);
        Intent intent = new Intent(context, ChatActivity.class);
        if (!((Object) intent instanceof Activity)) {
            intent.addFlags(268435456);
        }
        Bundle bundle = LogUtils.l2(pairArr);
        UiHelper.startWithExtras(bundle, intent, bundle, context, intent);
    }
}
