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

import io.rong.imlib.model.Message;

import app.vm.coroutine.AppSession;
import app.support.UiHelper;

public final class PrivateConversationNotifier implements Consumer {

    public final Message message;

    /**
     * The receiver that created this notifier, used only as the log tag.
     */
    public final PrivateMessageReceiver owner;

    public PrivateConversationNotifier(Message message,
                                       PrivateMessageReceiver owner) {
        this.message = message;
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        ExtraInfo extraInfo;
        Message message = this.message;
        PrivateMessageReceiver owner = this.owner;
        NotificationCompat.Builder builder = (NotificationCompat.Builder) obj;
        ChatMsg chatMsg = ChatMsg.Companion.fromMessage(message);
        String extra = chatMsg.getExtra();
        if (extra == null) {
            extraInfo = null;
        } else {
            extraInfo = (ExtraInfo) UiHelper.createGson("yyyy-MM-dd HH:mm:ss").fromJson(extra, (new PrivateConversationInfoTypeToken()).getType());
        }
        LogExtKt.logd(owner, "==============站内信 : 单聊消息 - 项目: " + App.getAppContext().getPackageName());
        String data = "rong://" + App.getAppContext().getPackageName() + "/conversationlist?isFromPush=true";
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(data));
        AppSession instance = AppSession.INSTANCE;
        NotificationCompat.Builder builder2 = builder.setSmallIcon(R.mipmap.ic_app_logo);

        // The title is null when the extra is missing or has no user.
        NotificationCompat.Builder builder3 = builder2.setContentTitle(extraInfo == null || extraInfo.getUser() == null ? null : extraInfo.getUser().getDisplayName());

        builder3 = builder3.setContentText(chatMsg.getDisplayContent());
        // A fixed request code of 0 is shared by every notification from this class.
        UiHelper.setNotificationIntent(0, intent, 134217728, builder3, true);
    }
}
