/*
 * Adapts a Kotlin one-argument function to a View click listener. Each click passes the clicked
 * view to the function, and whatever the function returns is ignored.
 */
package app.ui.view;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        Function1 $action = this.action;
        Intrinsics.checkNotNullParameter($action, "$action");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        $action.invoke(view);
    }

    public ActionClickListener(Function1 action) {
        this.action = action;
    }
    public  final Function1 action;

}
