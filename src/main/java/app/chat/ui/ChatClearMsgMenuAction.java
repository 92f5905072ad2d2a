/*
 * Click action that opens a popup list next to the tapped view, with one clear-chat entry and its
 * icon. The selection goes to ChatSettingsDialogListener, which asks the chat screen to show its
 * clear-chat dialog.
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

public final class ChatClearMsgMenuAction
extends Lambda
implements Function1 {
   public final ChatActivity chatActivity;
   @Override
   public Object invoke(Object object) {
      // The generic Function1 entry point casts its argument to a View, so a caller passing
      // anything else gets a ClassCastException.
      this.invoke((View)object);
      return Unit.INSTANCE;
   }

   public void invoke(View view) {
      ChatSettingsDialogListener listener;
      String[] stringArray;
      Intrinsics.checkNotNullParameter((Object)view, (String)"it");
      ChatActivity chatActivity = this.chatActivity;
      PopupInfo popupConfig = new PopupInfo();
      // Each click builds a fresh PopupInfo anchored to the view that was tapped, and the popup is
      // released when it is dismissed.
      popupConfig.isDestroyOnDismiss = true;
      popupConfig.atView = view;
      stringArray = new String[]{"清空聊天记录"};
      int[] nArray = new int[]{R.mipmap.ic_clear_msg};
      listener = new ChatSettingsDialogListener(chatActivity);
      AttachListPopupView attachListPopupView = new AttachListPopupView(chatActivity, 0, 0);
      attachListPopupView.data = stringArray;
      attachListPopupView.iconIds = nArray;
      // 17 is Gravity.CENTER, so each row's content is centered.
      attachListPopupView.contentGravity = 17;
      attachListPopupView.selectListener = listener;
      attachListPopupView.popupInfo = popupConfig;
      attachListPopupView.show();
   }

   public ChatClearMsgMenuAction(ChatActivity chatActivity) {
      super(1);
      this.chatActivity = chatActivity;
   }
}
