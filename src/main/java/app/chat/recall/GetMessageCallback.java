/*
 * Second step of recalling a chat message. It receives the Message fetched from the IM client and
 * asks the client to recall it, passing the stored push content and a RecallCallback that reports
 * the outcome. If the fetch fails, a centered failure toast is shown and the recall stops there.
 */
package app.chat.recall;

import com.blankj.utilcode.util.ToastUtils;
import com.garvefen.common.im.adapter.ChatAdapter;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import kotlin.jvm.internal.Intrinsics;

public final class GetMessageCallback extends RongIMClient.ResultCallback<Message> {

    public final String pushContent;
    public final ChatAdapter adapter;
    public final String targetId;

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        ToastUtils.make().setGravity(17, 0, 0).show("撤回失败");
    }

    @Override
    public void onSuccess(Message message) {
        // Throws if the fetched message is null, so no recall is attempted without a message.
        Intrinsics.checkNotNullParameter(message, "p");
        RongIMClient client = RongIMClient.getInstance();
        String pushContent = this.pushContent;
        RongIMClient.ResultCallback callback = (RongIMClient.ResultCallback) (new RecallCallback(message, this.adapter, this.targetId));
        client.recallMessage(message, pushContent, callback);
    }

    public GetMessageCallback(String pushContent, ChatAdapter adapter, String targetId) {
        this.pushContent = pushContent;
        this.adapter = adapter;
        this.targetId = targetId;
    }
}
