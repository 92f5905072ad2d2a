/*
 * Adapts a Kotlin one-argument function to a long-click listener. The function gets the view and
 * must return a Boolean, which becomes the consumed flag; any other return value throws
 * ClassCastException.
 */
package app.ui.view;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View v) {
        Function1 $action = this.action;
        Intrinsics.checkNotNullParameter($action, "$action");
        Intrinsics.checkNotNullExpressionValue(v, "it");
        return ((Boolean)$action.invoke(v)).booleanValue();
    }

    public ActionLongClickListener(Function1 action) {
        this.action = action;
    }

    public final Function1 action;

}
