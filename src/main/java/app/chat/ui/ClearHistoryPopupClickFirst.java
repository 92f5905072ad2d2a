/*
 * Click handler that opens an attached list popup at the clicked view with one entry for clearing
 * the chat history. The selection is routed to a ChatRecordDialogListener built for the same chat
 * activity.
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

public final class ClearHistoryPopupClickFirst extends Lambda implements Function1 {
    public final ChatActivity activity;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        View view2 = (View) obj;
        Intrinsics.checkNotNullParameter(view2, "it");
        ChatActivity chatActivity = this.activity;
        PopupInfo popupConfig = new PopupInfo();
        // Destroy-on-dismiss means each click builds and shows a new popup rather than keeping one
        // around.
        popupConfig.isDestroyOnDismiss = true;
        popupConfig.atView = view2;
        // Items and icons pair by index; with a single entry the listener only sees index 0.
        String[] items = {"清空聊天记录"};
        int[] icons = {R.mipmap.ic_clear_msg};
        ChatRecordDialogListener listener = new ChatRecordDialogListener(chatActivity);
        AttachListPopupView popupView = new AttachListPopupView(chatActivity, 0, 0);
        popupView.data = items;
        popupView.iconIds = icons;
        popupView.contentGravity = 17;
        popupView.selectListener = listener;
        popupView.popupInfo = popupConfig;
        popupView.show();
        return Unit.INSTANCE;
    }

    public ClearHistoryPopupClickFirst(ChatActivity chatActivity) {
        super(1);
        this.activity = chatActivity;
    }
}
