/*
 * Click callback that calls getContractUnBlock on the member view model with the chat view model's
 * memberId. The untyped invoke, used through Function1, casts its argument to View and returns
 * Unit.
 */
package app.chat.ui;

import android.view.View;

import com.garvefen.common.act.ChatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewClickHandler extends Lambda implements Function1 {
    public final ChatActivity activity;

    public ViewClickHandler(ChatActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p1) {
        invoke((View) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The clicked view is checked for null but otherwise ignored, and only memberId is passed
        // on.
        this.activity.getMemberVM().getContractUnBlock(this.activity.getChatVM().memberId);
    }
}
