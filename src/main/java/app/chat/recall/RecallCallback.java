/*
 * Final step of the recall chain, receiving the IM client's result for a recall request. On
 * success it posts the recalled message's id on the ActionReload channel and asks the conversation
 * list for this target to refresh. On failure it shows a centered failure toast.
 */
package app.chat.recall;

import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garvefen.common.im.adapter.ChatAdapter;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.RecallNotificationMessage;

public final class RecallCallback extends RongIMClient.ResultCallback<RecallNotificationMessage> {

    public final Message message;
    public final ChatAdapter adapter;
    public final String targetId;

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        ToastUtils.make().setGravity(17, 0, 0).show("撤回失败");
    }

    @Override
    public void onSuccess(RecallNotificationMessage notification) {
        // Posted first, so the reload event is sent before the conversation update.
        LiveEventBus.get("ActionReload").post(this.message.getMessageId());
        // Refresh the matching conversation list
        if (this.adapter.isFriend) {
            LiveEventBus.get("UpdateConversationFriend").post(this.targetId);
        } else {
            LiveEventBus.get("UpdateConversation").post(this.targetId);
        }
    }

    public RecallCallback(Message message, ChatAdapter adapter, String targetId) {
        super();
        this.message = message;
        this.adapter = adapter;
        this.targetId = targetId;
    }
}
