/*
 * Closes the soft keyboard of the chat input field each time the view this listener is attached to
 * is touched, and lets the touch go on to that view's normal handling.
 */
package app.chat.ui;

import com.blankj.utilcode.util.KeyboardUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.garvefen.common.R$id;
import com.garvefen.common.act.ChatActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ChatInputTouchListener implements View.OnTouchListener {
    public final ChatActivity activity;

    public ChatInputTouchListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ChatActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The input field is looked up again on every touch, so the listener keeps only a
        // reference to the activity.
        KeyboardUtils.hideSoftInput((EditText) activity.findViewById(R$id.etChat));
        // Never consumes the touch event
        return false;
    }
}
