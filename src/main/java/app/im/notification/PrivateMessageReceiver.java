package app.im.notification;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.just.agentweb.LogUtils;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;

import helper.platform.app.util.AdaptUtils;
import kotlin.random.Random;

/**
 * Private-chat counterpart of the group receiver: it always broadcasts, notifies only when
 * ChatActivity is not on top, and uses random notification ids.
 */
public final class PrivateMessageReceiver implements MessageListener {

    @Override
    public void onMessageReceived(Message message, ReceivedProfile receivedProfile) {
        LogUtils.o1(this, "==============站内信 : 单聊消息");
        LiveEventBus.get("EventMsgComing").broadcast(message);

        // No foreground activity sends the tap to the conversation list, while another foreground
        // screen sends it straight to the chat.
        if (AdaptUtils.getTopActivity() == null) {
            LogUtils.o1(this, "==============站内信 : 单聊消息 - 显示通知 - 打开APP");
            AdaptUtils.showNotification(Random.Default.nextInt(), new PrivateConversationNotifier(message, this));
        } else if (AdaptUtils.getTopActivity() == null || "ChatActivity".equals(AdaptUtils.getTopActivity().getClass().getSimpleName())) {
        } else {
            LogUtils.o1(this, "==============站内信 : 单聊消息 - 显示通知 - 打开聊天页");
            AdaptUtils.showNotification(Random.Default.nextInt(), new PrivateChatNotifier(message));
        }
    }
}
