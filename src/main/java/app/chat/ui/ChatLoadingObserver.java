/*
 * Shows activity.uploadingPopup while the observed flag is true and dismisses it when the flag is
 * false; a null value throws when unboxed.
 */
package app.chat.ui;

import androidx.lifecycle.Observer;

import com.garvefen.common.act.ChatActivity;

public final class ChatLoadingObserver implements Observer<Boolean> {
    public final ChatActivity activity;

    public ChatLoadingObserver(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public final void onChanged(Boolean it) {
        if (it) {
            this.activity.uploadingPopup.show();
        } else {
            this.activity.uploadingPopup.dismiss();
        }
    }
}
