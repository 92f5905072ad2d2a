package app.im.notification;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.just.agentweb.LogUtils;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;

import helper.platform.app.util.AdaptUtils;
import kotlin.random.Random;

/**
 * Broadcasts each group message on the event bus, then chooses a notification by the foreground
 * screen; it posts none while ChatActivity is on top.
 */
public final class GroupMessageReceiver implements MessageListener {

    @Override
    public void onMessageReceived(Message message, ReceivedProfile receivedProfile) {
        LogUtils.o1(this, "==============站内信 : 群聊消息");
        LiveEventBus.get("EventMsgComing").broadcast(message);

        if (AdaptUtils.getTopActivity() == null) {
            LogUtils.o1(this, "==============站内信 : 群聊消息 - 显示通知 - 打开APP");
            // A random id keeps each notification from replacing an earlier one.
            AdaptUtils.showNotification(Random.Default.nextInt(), new GroupMessageNotifier(message, this));
        } else if (AdaptUtils.getTopActivity() != null && !"ChatActivity".equals(AdaptUtils.getTopActivity().getClass().getSimpleName())) {
            LogUtils.o1(this, "==============站内信 : 群聊消息 - 显示通知 - 打开聊天页");
            AdaptUtils.showNotification(Random.Default.nextInt(), new ChatActivityNotifier(message));
        }
    }
}
