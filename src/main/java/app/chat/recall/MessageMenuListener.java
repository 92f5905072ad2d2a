/*
 * Handles a pick from a chat message's popup menu. It acts on the two labels it knows and ignores
 * any other text. The copy label puts the message content on the system clipboard as plain text.
 * The recall label first checks the message's age. Then, if the message has a message id, it opens
 * a confirm dialog whose RecallConfirmListener starts the fetch-and-recall chain.
 */
package app.chat.recall;

import com.blankj.utilcode.util.Utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.garvefen.common.im.adapter.ChatAdapter;
import com.garvefen.common.im.bean.ChatMsg;

import kotlin.jvm.internal.Intrinsics;

import app.support.UiHelper;

public final class MessageMenuListener implements OnSelectListener {

    public final ChatMsg message;
    public final ChatAdapter adapter;
    public final View view;

    @Override
    public final void onSelect(int position, String text) {
        ChatMsg message = this.message;
        ChatAdapter adapter = this.adapter;
        View view = this.view;
        // Each check throws if a captured field is null, before any menu text is compared.
        Intrinsics.checkNotNullParameter(message, "$t");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(view, "$it");
        if (Intrinsics.areEqual(text, "复制")) {
            String content = message.getContent();
            // Gets the clipboard service from the application context supplied by Utils, not from
            // the view's context.
            ClipboardManager clipboard = (ClipboardManager) Utils.getApp().getSystemService("clipboard");
            ClipData clipData = ClipData.newPlainText("text", content);
            clipboard.setPrimaryClip(clipData);
        } else if (Intrinsics.areEqual(text, "撤回")) {
            long now = System.currentTimeMillis();
            // A null sent time makes checkNotNull throw, so a recall on a message without a
            // timestamp crashes instead of being refused.
            Long sentTime = message.getSent_time();
            Intrinsics.checkNotNull(sentTime);
            long elapsed = now - sentTime;
            // Only messages sent within the last two minutes can be recalled
            if (elapsed > (long) 2 * 60 * 1000) {
                ToastUtils toast = UiHelper.createToast(17, 0, 0);
                toast.show("只能撤回2分钟内的消息");
            } else {
                // When there is no message id, nothing happens: no dialog is shown and no toast
                // appears.
                if (message.getMessage_id() != null) {
                    Context context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "it.context");
                    Integer boxedMessageId = message.getMessage_id();
                    Intrinsics.checkNotNull(boxedMessageId);
                    int messageId = boxedMessageId.intValue();
                    String extra = message.getExtra();
                    String targetId = message.getTarget_id();
                    Intrinsics.checkNotNull(targetId);
                    PopupInfo popupInfo = new PopupInfo();
                    // The message's extra string travels through this listener and becomes the
                    // push content of the recall.
                    RecallConfirmListener confirmListener = new RecallConfirmListener(messageId, extra, adapter, targetId);
                    // Confirm dialog: title, content, no cancel listener, recall on confirm
                    ConfirmPopupView popupView = new ConfirmPopupView(context, 0);
                    popupView.title = "提示";
                    popupView.content = "确定要撤回消息吗？";
                    popupView.hint = null;
                    popupView.cancelText = null;
                    popupView.confirmText = null;
                    popupView.cancelListener = null;
                    popupView.confirmListener = confirmListener;
                    popupView.isHideCancel = false;
                    popupView.popupInfo = popupInfo;
                    popupView.show();
                }

            }
        }
    }

    public MessageMenuListener(ChatMsg message, ChatAdapter adapter, View view) {
        this.message = message;
        this.adapter = adapter;
        this.view = view;
    }
}
