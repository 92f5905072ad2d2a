package app.chat.ui;

import android.view.View;

import com.garvefen.common.act.ChatActivity;

import n1.Unit;
import n1.t.a.Function1;
import n1.t.b.Intrinsics;
import n1.t.b.Lambda;

/**
 * Click handler that submits the current chatId through the member view model; the clicked view is
 * only checked for null.
 */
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
        Intrinsics.e(it, "it");
        this.activity.getMemberVM().submit(this.activity.getChatVM().chatId);
    }
}
