/*
 * Click handler tied to a FullGuideDialog. The generic invoke casts its argument to View, passes
 * it to the typed invoke and returns Unit.INSTANCE, and the typed invoke calls the dialog's e().
 */
package app.splash.guide;

import android.view.View;

import com.garvefen.healthmgr.splash.dialog.FullGuideDialog;

import n1.Unit;
import n1.t.a.Function1;
import n1.t.b.Intrinsics;
import n1.t.b.Lambda;

public final class GuideClickListener extends Lambda implements Function1 {
    public final FullGuideDialog dialog;

    public GuideClickListener(FullGuideDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object obj) {
        // The cast throws ClassCastException if the argument is not a View.
        this.invoke((View)obj);
        return Unit.INSTANCE;
    }

    public final void invoke(View it) {
        Intrinsics.e(it, "it");
        this.dialog.e();
    }
}
