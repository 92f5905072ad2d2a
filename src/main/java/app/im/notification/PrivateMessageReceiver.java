/*
 * Handles each incoming private message. It broadcasts the message on the "EventMsgComing"
 * LiveEventBus channel, then chooses a notification from the foreground state. With no top
 * activity, PrivateConversationNotifier opens the conversation list. With some other screen on
 * top, PrivateChatNotifier opens the chat. When ChatActivity is on top, no notification is posted.
 */
package app.im.notification;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NotificationUtils;
import com.garvefen.common.androidktx.core.LogExtKt;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;

import kotlin.random.Random;

public final class PrivateMessageReceiver implements MessageListener {

    @Override
    public void onMessageReceived(Message message, ReceivedProfile receivedProfile) {
        LogExtKt.logd(this, "==============站内信 : 单聊消息");
        LiveEventBus.get("EventMsgComing").broadcast(message);

        // The top activity is re-read for each check, and ChatActivity is recognised by its simple
        // class name. With ChatActivity on top, only the bus broadcast delivers the message.
        if (ActivityUtils.getTopActivity() == null) {
            LogExtKt.logd(this, "==============站内信 : 单聊消息 - 显示通知 - 打开APP");
            NotificationUtils.notify(Random.Default.nextInt(), new PrivateConversationNotifier(message, this));
        } else if (ActivityUtils.getTopActivity() == null || "ChatActivity".equals(ActivityUtils.getTopActivity().getClass().getSimpleName())) {
        } else {
            // A random notification id keeps separate messages from replacing each other.
            LogExtKt.logd(this, "==============站内信 : 单聊消息 - 显示通知 - 打开聊天页");
            NotificationUtils.notify(Random.Default.nextInt(), new PrivateChatNotifier(message));
        }
    }
}
