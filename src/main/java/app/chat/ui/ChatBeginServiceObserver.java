/*
 * Reacts to the result of starting a consult service in the chat screen. UiHelper turns the result
 * into a status ordinal. On 0, the observer shows the bottom bar and removes the message at
 * activity.pendingPosition. It may then post two messages about the remaining count, and it
 * schedules a scroll to the end. On 1, it acts only on error codes -11 and -13, and any other
 * ordinal is ignored. The success path reads activity.chatTime, which ChatTimeObserver stores on
 * its own status 0 path, so that result must have arrived with non-null data first.
 */
package app.chat.ui;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.R;
import com.garvefen.common.act.ChatActivity;
import com.garvefen.common.im.bean.ChatTimeBean;
import com.garvefen.common.network.model.Resource;
import com.garvefen.common.vm.ChatVM;

import app.support.UiHelper;
import app.ui.view.ViewExtKt;
import kotlin.jvm.internal.Intrinsics;

public final class ChatBeginServiceObserver implements Observer<Resource<Boolean>> {
    public final ChatActivity activity;

    public ChatBeginServiceObserver(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public final void onChanged(Resource<Boolean> result) {
        int status = UiHelper.getChatStatusOrdinal(this.activity, "this$0", (Resource)result);
        if (status != 0) {
            if (status == 1) {
                // Error -11 drops the pending message at pendingPosition and -13 shows the
                // exhausted notice; any other code on status 1 does nothing.
                if (result.getErrorCode() == -11) {
                    this.activity.getChatVM().removeMessage(this.activity.pendingPosition);
                } else if (result.getErrorCode() == -13) {
                    this.activity.showServiceExhausted();
                }
            }
        } else {
            LinearLayout llBottom = (LinearLayout)this.activity.findViewById(R.id.llBottom);
            Intrinsics.checkNotNullExpressionValue(llBottom, "llBottom");
            ViewExtKt.show(llBottom);
            this.activity.getChatVM().removeMessage(this.activity.pendingPosition);
            ChatTimeBean chatTime = this.activity.chatTime;
            Integer remainingTimes = null;
            Integer times;
            if (chatTime == null) {
                times = null;
            } else {
                times = chatTime.getTimes();
            }
            // Throws a NullPointerException when chatTime or its times is null, so this path
            // depends on an earlier chat time result having been stored.
            Intrinsics.checkNotNull(times);

            // With zero or fewer times left, no message is sent, but the bar, the removal and the
            // scroll still happen.
            if (times.intValue() > 0) {
                ChatVM chatVM = this.activity.getChatVM();
                String cConversationiD = this.activity.getChatVM().groupId;
                StringBuilder builder = UiHelper.newBuilderFromString("\u5f53\u524d\u60a8\u8fd8\u5269\u4f59");
                ChatTimeBean currentChatTime = this.activity.chatTime;
                if (currentChatTime != null) {
                    remainingTimes = currentChatTime.getTimes();
                }
                Intrinsics.checkNotNull(remainingTimes);

                // The shown count is times minus one: with times 3, the local card_content message
                // carries 2 between its fixed prefix and suffix.
                chatVM.sendLocalMessage(cConversationiD, builder.append(remainingTimes.intValue() - 1).append("\u6b21\u54a8\u8be2,\u73b0\u5df2\u5f00\u542f\u672c\u6b21\u54a8\u8be2").toString(), null, "card_content", "", "", false);
                this.activity.getChatVM().sendCustomMessage(this.activity.getChatVM().groupId, "用户开始了一次新的咨询", "text", null, 0, false, null, null, null, "beginService", "开启本次咨询", "用户开始了一次新的咨询");
            }

            RecyclerView recyclerView = (RecyclerView)this.activity.findViewById(R.id.recyclerView);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
            // Runs the scroll 300 ms later on the view's message queue, after this callback has
            // returned.
            recyclerView.postDelayed(new ChatScrollToEndRunnable(this.activity), 300L);
        }
    }
}
