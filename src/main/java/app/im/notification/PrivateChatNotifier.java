/*
 * Builds the notification for a private message that arrives while a screen other than
 * ChatActivity is on top, as chosen by PrivateMessageReceiver. The accept method parses the
 * message's extra into ExtraInfo. It builds a ChatActivity intent marked is_private and uses the
 * sender's display name for both the customer_name extra and the title. The content text is the
 * message's display content.
 */
package app.im.notification;

import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.Utils.Consumer;
import com.garvefen.common.App;
import com.garvefen.common.R;
import com.garvefen.common.act.ChatActivity;
import com.garvefen.common.im.bean.ChatMsg;
import com.garvefen.common.im.bean.ExtraInfo;

import io.rong.imlib.model.Message;

import app.vm.coroutine.AppSession;
import app.support.UiHelper;

public final class PrivateChatNotifier implements Consumer {

    public final Message message;

    public PrivateChatNotifier(Message message) {
        this.message = message;
    }

    @Override
    public final void accept(Object obj) {
        ExtraInfo extraInfo;
        Message message = this.message;
        NotificationCompat.Builder builder = (NotificationCompat.Builder) obj;
        ChatMsg chatMsg = ChatMsg.Companion.fromMessage(message);
        String extra = chatMsg.getExtra();
        if (extra == null) {
            extraInfo = null;
        } else {
            extraInfo = (ExtraInfo) UiHelper.createGson("yyyy-MM-dd HH:mm:ss").fromJson(extra, (new PrivateChatInfoTypeToken()).getType());
        }
        Intent it = new Intent(App.getAppContext(), ChatActivity.class);
        // For private chats the target id itself is passed as member_id, with no member lookup.
        it.putExtra("member_id", chatMsg.getTarget_id());
        // customer_name is null when the extra is missing or has no user.
        it.putExtra("customer_name", extraInfo == null || extraInfo.getUser() == null ? null : extraInfo.getUser().getDisplayName());
        it.putExtra("is_private", true);
        AppSession instance = AppSession.INSTANCE;
        NotificationCompat.Builder builder2 = builder.setSmallIcon(R.mipmap.ic_app_logo);
        // The title is the same display name as customer_name, and null in the same cases.
        NotificationCompat.Builder builder3 = builder2.setContentTitle(extraInfo == null || extraInfo.getUser() == null ? null : extraInfo.getUser().getDisplayName());
        builder3 = builder3.setContentText(chatMsg.getDisplayContent());
        // String.valueOf makes a null target id hash as the text "null" instead of throwing. Each
        // member thus gets a stable request code.
        UiHelper.setNotificationIntent(String.valueOf(chatMsg.getTarget_id()).hashCode(), it, 134217728, builder3, true);
    }
}
