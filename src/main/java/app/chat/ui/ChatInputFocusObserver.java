/*
 * Reacts to a conversation id event in the chat screen: for a matching group chat, it drops input
 * focus, hides the keyboard and reloads consult state. Which loader runs depends on
 * activity.isProjectChat.
 */
package app.chat.ui;

import com.blankj.utilcode.util.KeyboardUtils;

import android.text.TextUtils;
import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.garvefen.common.R;
import com.garvefen.common.act.ChatActivity;

public final class ChatInputFocusObserver implements Observer<Object> {
    public final ChatActivity activity;

    public ChatInputFocusObserver(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object onChanged) {
        // Only events whose string form equals this chat's groupId are handled, and service or
        // private chats skip everything; a null event throws on toString.
        if (TextUtils.equals(onChanged.toString(), this.activity.getChatVM().groupId) && !this.activity.isService && !this.activity.isPrivate) {
            if (((EditText)this.activity.findViewById(R.id.etChat)).hasFocus()) {
                ((EditText)this.activity.findViewById(R.id.etChat)).clearFocus();
                // isKeyboardVisible is set to true only when etChat had focus, just before the
                // soft input is hidden.
                this.activity.isKeyboardVisible = true;
                KeyboardUtils.hideSoftInput(this.activity);
            }

            // Project chats reload the project consult state, others the plain one.
            if (!this.activity.isProjectChat) {
                this.activity.getImServiceViewModel().loadSecondaryConsultState(this.activity.getChatVM().groupId);
            } else {
                this.activity.getImServiceViewModel().loadConsultState(this.activity.getChatVM().groupId);
            }
        }
    }
}
