/*
 * Kotlin one-argument function for the voice toggle in ChatActivity. A false argument hides the
 * tvVoice button and shows the etChat text field, a true argument changes nothing, and either way
 * it returns Unit.
 */
package app.chat.ui;

import android.widget.EditText;

import com.garvefen.common.R;
import com.garvefen.common.act.ChatActivity;
import com.garvefen.common.androidktx.widget.ShapeTextView;

import app.ui.view.ViewExtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChatVoiceToggleFunction extends Lambda implements Function1 {
    public final ChatActivity activity;

    public ChatVoiceToggleFunction(ChatActivity chatActivity) {
        // Arity 1 matches the single Boolean argument that invoke expects.
        super(1);
        this.activity = chatActivity;
    }

    @Override
    public Object invoke(Object isVoice) {
        // A null argument throws when unboxed.
        if (!(Boolean) isVoice) {
            ShapeTextView tvVoice = (ShapeTextView)this.activity.findViewById(R.id.tvVoice);
            Intrinsics.checkNotNullExpressionValue(tvVoice, "tvVoice");
            ViewExtKt.hide(tvVoice);

            EditText etChat = (EditText)this.activity.findViewById(R.id.etChat);
            Intrinsics.checkNotNullExpressionValue(etChat, "etChat");
            ViewExtKt.show(etChat);
        }
        return Unit.INSTANCE;
    }
}
