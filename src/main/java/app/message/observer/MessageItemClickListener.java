package app.message.observer;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garvefen.common.bean.User;
import com.garvefen.healthmgr.sysMsg.act.MessageActivity;
import com.garvefen.healthmgr.sysMsg.act.OfficialMessageActivity;
import com.garvefen.healthmgr.sysMsg.bean.MessageControlBean;

import app.vm.coroutine.AppSession;

/**
 * Row click of the message screen: the in-box row opens the official messages; the customer-service
 * and group rows open their chat once the membership check allows it (the service row shows the
 * "being arranged" hint while the member has no service group yet).
 */
public final class MessageItemClickListener implements OnItemClickListener {
    public final MessageActivity activity;

    public MessageItemClickListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        MessageControlBean bean = (MessageControlBean) adapter.getData().get(position);
        switch (bean.getMsgType()) {
            case MessageControlBean.INNER_MSG_TYPE:
                activity.startActivity(new Intent(activity, OfficialMessageActivity.class));
                break;
            case MessageControlBean.CST_MSG_TYPE:
                // The user is read at click time; no user yet is treated like a user without a
                // service group.
                User user = AppSession.userData.getValue();
                if (user == null || TextUtils.isEmpty(user.getCstIMGroupId())) {
                    activity.getPowerInterceptor().showServiceHint(true);
                } else {
                    // Only the activity is passed here; the group rows below also pass their own
                    // bean.
                    activity.getPowerInterceptor().observeStatus(new ServiceChatClickListener(activity), 0);
                }
                break;
            // Every other type, not only group chats, takes this path with its own row bean.
            default:
                activity.getPowerInterceptor().observeStatus(new GroupChatClickListener(activity, bean), 0);
        }
    }
}
