/*
 * Selection listener for a chat popup list: picking the first row opens the chat screen's
 * clear-chat dialog, and any other index is ignored.
 */
package app.chat.ui;

import com.lxj.xpopup.interfaces.OnSelectListener;

import com.garvefen.common.act.ChatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ChatCommonDialogListener
implements OnSelectListener {
   public final ChatActivity chatActivity;
   @Override
   public final void onSelect(int index, String text) {
      ChatActivity chatActivity = this.chatActivity;
      Intrinsics.checkNotNullParameter((Object)chatActivity, (String)"this$0");
      // Rows count from 0, so only the first row, the clear-chat entry built by
      // ChatClearRecordMenuAction, reacts.
      if (index == 0) {
         ChatActivity.showClearChatDialog(chatActivity);
      }
   }

   public ChatCommonDialogListener(ChatActivity chatActivity) {
      this.chatActivity = chatActivity;
   }
}
