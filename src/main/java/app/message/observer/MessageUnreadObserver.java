/*
 * Whenever the observed value changes, reloads page 1 of the message view model with a page size
 * of 1. The value is never read, so every emission, including null, triggers the same reload.
 */
package app.message.observer;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.sysMsg.act.MessageActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MessageUnreadObserver implements Observer {
    public final MessageActivity activity;

    public MessageUnreadObserver(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        MessageActivity activity = this.activity;
        int state = MessageActivity.STATE_NONE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getMessageViewModel().loadPage(1, 1);
    }
}
