/*
 * Receives every incoming IM message and logs it as JSON. It picks a conversation listener from
 * the shared conversation store by conversation type, saves it in HandlerHolder and hands the
 * message to it.
 */
package app.im;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ReceivedProfile;

import kotlin.jvm.internal.Intrinsics;

import app.im.notification.MessageListener;
import app.chat.store.ChatGlobals;

public final  class MessageReceiver extends OnReceiveMessageWrapperListener {
  @Override
  public void onReceivedMessage(io.rong.imlib.model.Message message, ReceivedProfile receivedProfile) {
      Intrinsics.checkNotNullParameter(message, "message");
      Intrinsics.checkNotNullParameter(receivedProfile, "receivedProfile");

      LogUtils.e("===========融云 - 接收到消息");
      String jsonMsg = GsonUtils.toJson(message);
      LogUtils.log(51, LogUtils.getConfig().getGlobalTag(), jsonMsg);

    
    // The previous choice is kept as the fallback, so conversation types other than group, private
    // and system reuse whichever listener handled the last message.
    MessageListener handler = HandlerHolder.handler;
    Intrinsics.checkNotNullParameter(message, "message");
    Intrinsics.checkNotNullParameter(receivedProfile, "receivedProfile");
    // pick the handler for the conversation type, system pushes come from sender "-1"
    HandlerHolder.handler = message.getConversationType() == Conversation.ConversationType.GROUP ? ChatGlobals.conversationStore.conversations.get(Conversation.ConversationType.GROUP)
            : (message.getConversationType() == Conversation.ConversationType.PRIVATE && TextUtils.equals("-1", (CharSequence)message.getSenderUserId()) ? ChatGlobals.conversationStore.conversations.get(Conversation.ConversationType.PUSH_SERVICE)
            : (message.getConversationType() == Conversation.ConversationType.PRIVATE ? ChatGlobals.conversationStore.conversations.get(Conversation.ConversationType.PRIVATE)
            : (message.getConversationType() == Conversation.ConversationType.SYSTEM ? ChatGlobals.conversationStore.conversations.get(Conversation.ConversationType.SYSTEM) : handler)));
     
      // Order matters: the sender "-1" test comes before the plain private test. A type missing
      // from the store yields null here, so the message is dropped, and the next message of a type
      // with no case also falls back to null.
      MessageListener handler2  =  HandlerHolder.handler;
     if (handler2 != null) {
      handler2.onMessageReceived(message, receivedProfile);
    }
  }
}
