package app.ui.view;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ClickableActionSpan extends s.x.a.i.b {

    @Override
    public void b(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        s.e.a.b.g.b("点击事件发生了");
        // action is invoked with no null check, so it must be non-null; it runs after the
        // fixed-text call above.
        this.action.invoke();
    }
    public  final Function0<Unit> action;

    public ClickableActionSpan(Function0<Unit> action, int color, int backgourndColor,int open) {
        super(color, color, backgourndColor, open);
        this.action = action;
    }


}
