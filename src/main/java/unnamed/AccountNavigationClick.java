/*
 * Click handler, built as a one-argument Kotlin lambda, that starts one of two screens using the
 * context of a stored TextView. The constructor fixes a selector and the view. Each invoke call
 * checks that the clicked view is non-null, reads the context from the stored view, builds an
 * explicit intent and starts it. Selector 0 opens RecommendActivity, selector 1 opens
 * ConnectedAccountActivity, and any other selector makes invoke throw a NullPointerException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garvefen.healthmgr.account.act.ConnectedAccountActivity;
import com.garvefen.healthmgr.recommend.act.RecommendActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AccountNavigationClick extends Lambda implements Function1
{
    /**
     * Held as Object and cast to TextView on every click, so a value of another type fails with a
     * ClassCastException at click time rather than at construction.
     */
    public final Object view;
    // which of the handlers below this instance runs
    public final int selector;

    @Override
    public final Object invoke(Object obj)
    {
        int i = selector;
        switch (i) {
            case 0: {
                View clicked = (View) obj;
                Intrinsics.checkNotNullParameter(clicked, "it");
                TextView textView = (TextView) this.view;
                Intrinsics.checkNotNullExpressionValue(textView, "");
                Context context = textView.getContext();
                // The context comes from the stored view, not from the clicked view passed in, so
                // the two need not be the same view.
                Intrinsics.checkNotNullExpressionValue(context, "context");
                Intent intent = new Intent(context, RecommendActivity.class);
                if (!((Object) intent instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                context.startActivity(intent);
                return Unit.INSTANCE;
            }
            case 1: {
                View clicked = (View) obj;
                Intrinsics.checkNotNullParameter(clicked, "it");
                TextView textView = (TextView) this.view;
                Intrinsics.checkNotNullExpressionValue(textView, "");
                Context context = textView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                Intent intent = new Intent(context, ConnectedAccountActivity.class);
                if (!((Object) intent instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                context.startActivity(intent);
                return Unit.INSTANCE;
            }
            default: {
                // Throwing null raises a NullPointerException, so an unsupported selector is only
                // caught on the first click, not in the constructor.
                throw null;
            }
        }
    }

    public AccountNavigationClick(final int selector, Object view) {
        // Arity 1 tells the Kotlin Lambda base class that this function takes one argument,
        // matching Function1.
        super(1);
        this.selector = selector;
        this.view = view;
    }
}
