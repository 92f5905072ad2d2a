/*
 * For each recalled message, broadcasts its message id on the ActionReload event bus and returns
 * true.
 */
package app.im;

import com.jeremyliao.liveeventbus.LiveEventBus;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.RecallNotificationMessage;

public final  class RecallListener implements RongIMClient.OnRecallMessageListener {

  public final static RecallListener instance = new RecallListener();

  public RecallListener() {
  }

  @Override
  public final boolean onMessageRecalled(Message message, RecallNotificationMessage recallMessage) {
    LiveEventBus.get("ActionReload").broadcast(Integer.valueOf(message.getMessageId()));
    return true;
  }
}
