/*
 * Handles each incoming group message. It first broadcasts the message on the "EventMsgComing"
 * LiveEventBus channel, then chooses a notification from the foreground state. With no top
 * activity, GroupMessageNotifier opens the conversation list. With some other screen on top,
 * ChatActivityNotifier opens the chat.
 */
package app.im.notification;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NotificationUtils;
import com.garvefen.common.androidktx.core.LogExtKt;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;

import kotlin.random.Random;

public final class GroupMessageReceiver implements MessageListener {

    @Override
    public void onMessageReceived(Message message, ReceivedProfile receivedProfile) {
        LogExtKt.logd(this, "==============站内信 : 群聊消息");
        LiveEventBus.get("EventMsgComing").broadcast(message);

        // The bus broadcast happens first and in every case, so open screens get the message even
        // when no notification follows.
        if (ActivityUtils.getTopActivity() == null) {
            LogExtKt.logd(this, "==============站内信 : 群聊消息 - 显示通知 - 打开APP");
            // A random notification id keeps separate messages from replacing each other's
            // notifications.
            NotificationUtils.notify(Random.Default.nextInt(), new GroupMessageNotifier(message, this));
        } else if (ActivityUtils.getTopActivity() != null && !"ChatActivity".equals(ActivityUtils.getTopActivity().getClass().getSimpleName())) {
            // The top activity is matched by simple class name. When ChatActivity itself is on
            // top, no notification is posted.
            LogExtKt.logd(this, "==============站内信 : 群聊消息 - 显示通知 - 打开聊天页");
            NotificationUtils.notify(Random.Default.nextInt(), new ChatActivityNotifier(message));
        }
    }
}
