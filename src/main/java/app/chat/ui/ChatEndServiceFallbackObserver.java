/*
 * Handles the boolean result of an end-service request in the chat screen. When the end succeeds,
 * it posts an endService custom message and then reloads consult state through loadConsultState. A
 * status ordinal of 1 with error -14 hides the end service button instead, and other ordinals and
 * codes are ignored.
 */
package app.chat.ui;

import androidx.lifecycle.Observer;

import com.garvefen.common.R;
import com.garvefen.common.act.ChatActivity;
import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.common.network.model.Resource;
import com.garvefen.common.vm.ChatVM;

import app.support.UiHelper;
import app.ui.view.ViewExtKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Same handling as ChatEndServiceObserver, except that it reloads the project consult state.
 */
public final class ChatEndServiceFallbackObserver implements Observer<Resource<Boolean>> {
    public final ChatActivity activity;

    public ChatEndServiceFallbackObserver(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public final void onChanged(Resource<Boolean> result) {
        int status = UiHelper.getChatStatusOrdinal(this.activity, "this$0", (Resource)result);
        if (status != 0) {
            // Any failure code other than -14 leaves tv_end_service untouched.
            if (status == 1 && result.getErrorCode() == -14) {
                ShapeTextView tvEndService = (ShapeTextView)this.activity.findViewById(R.id.tv_end_service);
                Intrinsics.checkNotNullExpressionValue(tvEndService, "tv_end_service");
                ViewExtKt.hide(tvEndService);
            }
        } else {
            Boolean data = (Boolean)result.getData();
            // A null or false result on status 0 sends nothing and reloads nothing.
            if (data != null) {
                if (data) {
                    // pendingCount goes out as a string field of the custom message, taking its
                    // value at the moment this result arrives.
                    this.activity.getChatVM().sendCustomMessage(this.activity.getChatVM().groupId, "本次咨询服务完结", "text", null, 0, false, null, null, String.valueOf(this.activity.pendingCount), "endService", "完结本次服务", "本次咨询服务完结");
                    // The reload is issued after the end message has been handed to the view
                    // model.
                    this.activity.getImServiceViewModel().loadConsultState(this.activity.getChatVM().groupId);
                }
            }
        }
    }
}
