/*
 * Reacts to the result of saving a customer's chat remarks. On Success it hides the keyboard of
 * et_remarks, posts the customer id as text on the SetRemarksInfo channel and closes the screen.
 * On Error it shows a failure toast, and any other state is ignored.
 */
package app.chat.ui;

import com.garvefen.common.androidktx.livedata.StateLiveData;

import com.blankj.utilcode.util.KeyboardUtils;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garvefen.common.R$id;
import com.garvefen.common.act.ChatRemarksActivity;
import com.garvefen.common.view.ClearEditText;
import app.support.UiHelper;

public final class RemarksResultObserver implements Observer {
    public final ChatRemarksActivity activity;

    public RemarksResultObserver(ChatRemarksActivity chatRemarksActivity) {
        this.activity = chatRemarksActivity;
    }

    @Override
    public final void onChanged(Object o) {
        final ChatRemarksActivity chatRemarksActivity = this.activity;
        StateLiveData.State loadState = (StateLiveData.State) o;
        int defaultInt = ChatRemarksActivity.DEFAULT_INT;
        // 1 posts the remarks and closes the screen, 2 shows a failure toast
        int state = loadState == StateLiveData.State.Success ? 1 : loadState == StateLiveData.State.Error ? 2 : -1;
        if (state != 1) {
            if (state == 2) {
                UiHelper.createToast(17, 0, 0).show("设置失败");
            }
        } else {
            // The keyboard is hidden before finish() so it is not left open after the screen
            // closes.
            KeyboardUtils.hideSoftInput((ClearEditText) chatRemarksActivity.findViewById(R$id.et_remarks));
            // String.valueOf makes the posted value text, so listeners on this channel receive a
            // String here.
            LiveEventBus.get("SetRemarksInfo").post(String.valueOf(chatRemarksActivity.customerId));
            chatRemarksActivity.finish();
        }
    }
}
