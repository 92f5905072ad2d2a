package app.im.notification;

import android.content.Intent;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.Utils.Consumer;
import com.garvefen.common.androidktx.core.LogExtKt;
import com.garvefen.common.App;
import com.garvefen.common.R;
import com.garvefen.common.im.bean.ChatMsg;
import com.garvefen.common.im.bean.ExtraInfo;
import com.garvefen.common.im.bean.User;

import io.rong.imlib.model.Message;

import app.vm.coroutine.AppSession;
import app.support.UiHelper;

public final class GroupMessageNotifier implements Consumer {

    public final Message message;

    /**
     * The receiver that created this notifier; it is used here only as the log tag.
     */
    public final GroupMessageReceiver owner;

    public GroupMessageNotifier(Message message, GroupMessageReceiver owner) {
        this.message = message;
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        ExtraInfo extraInfo;
        Message message = this.message;
        GroupMessageReceiver owner = this.owner;
        NotificationCompat.Builder builder = (NotificationCompat.Builder) obj;
        ChatMsg chatMsg = ChatMsg.Companion.fromMessage(message);
        String extra = chatMsg.getExtra();
        // When the message has no extra payload, extraInfo stays null and no group name or user
        // is taken from it.
        if (extra == null) {
            extraInfo = null;
        } else {
            // Parsing uses the same date pattern as the other notifiers; a malformed extra throws
            // and stops the notification.
            extraInfo = (ExtraInfo) UiHelper.createGson("yyyy-MM-dd HH:mm:ss").fromJson(extra, (new GroupInfoTypeToken()).getType());
        }
        LogExtKt.logd(owner, "==============站内信 : 群聊消息 - 项目: " + App.getAppContext().getPackageName());
        String data = "rong://" + App.getAppContext().getPackageName() + "/conversationlist?isFromPush=true&targetId=" + chatMsg.getTarget_id();
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(data));
        AppSession instance = AppSession.INSTANCE;
        NotificationCompat.Builder builder2 = builder.setSmallIcon(R.mipmap.ic_app_logo);

        // The title is the group name, or null when there is no extra.
        NotificationCompat.Builder builder3 = builder2.setContentTitle(extraInfo != null ? extraInfo.getGroup_name() : null);
        User user = extraInfo != null ? extraInfo.getUser() : null;
        // The text puts the sender's display name before the message content.
        builder3 = builder3.setContentText((user != null ? user.getDisplayName() : null) + ": " + chatMsg.getDisplayContent());
        // The request code is fixed at 0, unlike ChatActivityNotifier's per-group hash, so every
        // notification from this class shares one request code.
        UiHelper.setNotificationIntent(0, intent, 134217728, builder3, true);
    }
}
