/*
 * Click handler that opens an attached list popup at the clicked view with one entry for clearing
 * the chat history. Unlike ClearHistoryPopupClickFirst, the selection goes to a
 * ChatDeleteDialogListener.
 */
package app.chat.ui;

import com.lxj.xpopup.core.PopupInfo;

import android.view.View;

import com.lxj.xpopup.impl.AttachListPopupView;
import com.garvefen.common.R;
import com.garvefen.common.act.ChatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearHistoryPopupClickSecond extends Lambda implements Function1 {
    public final ChatActivity activity;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        View view2 = (View) obj;
        Intrinsics.checkNotNullParameter(view2, "it");
        ChatActivity chatActivity = this.activity;
        PopupInfo popupConfig = new PopupInfo();
        // A fresh popup is built on each click because it is destroyed on dismiss.
        popupConfig.isDestroyOnDismiss = true;
        popupConfig.atView = view2;
        String[] items = {"清空聊天记录"};
        int[] icons = {R.mipmap.ic_clear_msg};
        // The listener is the only part that differs from ClearHistoryPopupClickFirst, so what the
        // entry does depends on ChatDeleteDialogListener.
        ChatDeleteDialogListener listener = new ChatDeleteDialogListener(chatActivity);
        AttachListPopupView popupView = new AttachListPopupView(chatActivity, 0, 0);
        popupView.data = items;
        popupView.iconIds = icons;
        popupView.contentGravity = 17;
        popupView.selectListener = listener;
        popupView.popupInfo = popupConfig;
        popupView.show();
        return Unit.INSTANCE;
    }

    public ClearHistoryPopupClickSecond(ChatActivity chatActivity) {
        super(1);
        this.activity = chatActivity;
    }
}
