/*
 * Runs when the user confirms the recall dialog. It fetches the local message by its integer id
 * from the IM client and hands the result to a GetMessageCallback. The extra string goes along as
 * the push content, together with the adapter and the target id. The recall itself happens in that
 * callback.
 */
package app.chat.recall;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.garvefen.common.im.adapter.ChatAdapter;

import io.rong.imlib.RongIMClient;

import kotlin.jvm.internal.Intrinsics;

public final class RecallConfirmListener implements OnConfirmListener {

    public final int messageId;
    public final String extra;
    public final ChatAdapter adapter;
    public final String targetId;

    @Override
    public final void onConfirm() {
        int messageId = this.messageId;
        String extra = this.extra;
        ChatAdapter adapter = this.adapter;
        String targetId = this.targetId;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(targetId, "$targetId");
        RongIMClient
                .getInstance()
                .getMessage(messageId, (RongIMClient.ResultCallback) (new GetMessageCallback(extra, adapter, targetId)));
    }

    public RecallConfirmListener(int messageId, String extra, ChatAdapter adapter, String targetId) {
        this.messageId = messageId;
        this.extra = extra;
        this.adapter = adapter;
        this.targetId = targetId;
    }
}
