/*
 * Click action that anchors a popup list to the tapped view with a clear-chat label and icons. It
 * routes the chosen row to ChatCommonDialogListener, where the first row opens the chat screen's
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

public final class ChatClearRecordMenuAction
extends Lambda
implements Function1 {
   public final ChatActivity chatActivity;
   @Override
   public Object invoke(Object object) {
      this.invoke((View)object);
      return Unit.INSTANCE;
   }

   public void invoke(View view) {
      ChatCommonDialogListener listener;
      String[] stringArray;
      // Kotlin's null check throws at once if the clicked view is null.
      Intrinsics.checkNotNullParameter((Object)view, (String)"it");
      ChatActivity chatActivity = this.chatActivity;
      PopupInfo popupConfig = new PopupInfo();
      // A fresh PopupInfo per click keeps the anchor tied to the view that was just tapped, and
      // isDestroyOnDismiss releases the popup when it closes.
      popupConfig.isDestroyOnDismiss = true;
      popupConfig.atView = view;
      stringArray = new String[]{"清空聊天记录"};
      int[] nArray = new int[]{R.mipmap.ic_enter_zixun, R.mipmap.ic_clear_msg};
      listener = new ChatCommonDialogListener(chatActivity);
      AttachListPopupView attachListPopupView = new AttachListPopupView(chatActivity, 0, 0);
      attachListPopupView.data = stringArray;
      attachListPopupView.iconIds = nArray;
      // 17 is Gravity.CENTER, so each row's content is centered.
      attachListPopupView.contentGravity = 17;
      attachListPopupView.selectListener = listener;
      attachListPopupView.popupInfo = popupConfig;
      attachListPopupView.show();
   }

   public ChatClearRecordMenuAction(ChatActivity chatActivity) {
      super(1);
      this.chatActivity = chatActivity;
   }
}
