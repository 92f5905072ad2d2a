/*
 * Selection listener for a two-action chat popup. Row 0 opens the summary history screen for the
 * current chat group, row 1 opens the clear-chat dialog, and any other row does nothing.
 */
package app.chat.ui;

import com.lxj.xpopup.interfaces.OnSelectListener;

import com.garvefen.common.androidktx.core.CommonExtKt;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garvefen.common.act.ChatActivity;
import com.garvefen.common.act.SummaryHistoryActivity;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ChatSummaryDialogListener
implements OnSelectListener {
   public final ChatActivity chatActivity;
   @Override
   public final void onSelect(int index, String text) {
      ChatActivity chatActivity = this.chatActivity;
      Intrinsics.checkNotNullParameter((Object)chatActivity, (String)"this$0");
      if (index != 0) {
         if (index == 1) {
            ChatActivity.showClearChatDialog(chatActivity);
         }
      } else {
         // The group id is read from the chat view model at tap time and passed as the "group_id"
         // extra.
         Pair[] pairArray = new Pair[]{new Pair<>("group_id", chatActivity.getChatVM().groupId)};
         Intent intent = new Intent(chatActivity, SummaryHistoryActivity.class);
         // An Intent is never an Activity, so this check always passes and FLAG_ACTIVITY_NEW_TASK
         // (268435456) is always added.
         if (!((Object)intent instanceof Activity)) {
            intent.addFlags(268435456);
         }
         Bundle bundle = CommonExtKt.toBundle(pairArray);
         // Throws right away if the pairs could not be turned into a Bundle, before any extras are
         // attached.
         Intrinsics.checkNotNull((Object)bundle);
         intent.putExtras(bundle);
         chatActivity.startActivity(intent);
      }
   }

   public ChatSummaryDialogListener(ChatActivity chatActivity) {
      this.chatActivity = chatActivity;
   }
}
