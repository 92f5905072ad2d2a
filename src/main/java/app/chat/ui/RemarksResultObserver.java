package app.chat.ui;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.just.agentweb.LogUtils;
import com.garvefen.common.R$id;
import com.garvefen.common.act.ChatRemarksActivity;
import com.garvefen.common.view.ClearEditText;
import app.support.UiHelper;
import app.ui.state.ActionType;

/**
 * Reacts to the save-remarks load state of a remarks screen, keyed by customer id.
 */
public final class RemarksResultObserver implements Observer {
    public final ChatRemarksActivity activity;

    public RemarksResultObserver(ChatRemarksActivity chatRemarksActivity) {
        this.activity = chatRemarksActivity;
    }

    @Override
    public final void onChanged(Object o) {
        final ChatRemarksActivity chatRemarksActivity = this.activity;
        ActionType.LoadState loadState = (ActionType.LoadState) o;
        int defaultInt = ChatRemarksActivity.DEFAULT_INT;
        // 1 posts the remarks and closes the screen, 2 shows a failure toast
        int state = loadState == null ? -1 : ChatRemarksActivity.WhenMappings.$EnumSwitchMapping$0[loadState.ordinal()];
        // A null state maps to -1 and falls through with no effect, as does any mapped value other
        // than 1 or 2.
        if (state != 1) {
            if (state == 2) {
                UiHelper.createToast(17, 0, 0).c("设置失败");
            }
        } else {
            LogUtils.U0((ClearEditText) chatRemarksActivity.findViewById(R$id.et_remarks));
            // Subscribers to "SetRemarksInfo" get the customer id as a string, posted before the
            // screen closes.
            LiveEventBus.get("SetRemarksInfo").post(String.valueOf(chatRemarksActivity.customerId));
            chatRemarksActivity.finish();
        }
    }
}
