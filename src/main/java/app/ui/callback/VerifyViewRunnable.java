/*
 * Runnable that calls refresh on the held VerifyView when run, so the refresh can be posted to a
 * queue and run later.
 */
package app.ui.callback;

import com.garvefen.common.androidktx.widget.VerifyView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable that refreshes the given VerifyView.
 */
public final class VerifyViewRunnable implements Runnable {
    public final VerifyView verifyView;

    @Override
    public final void run() {
        VerifyView view = verifyView;
        // The field must be non-null when run; a null view throws here, before refresh.
        Intrinsics.checkNotNullParameter(view, "this$0");
        view.refresh();
    }

    public VerifyViewRunnable(VerifyView verifyView) {
        this.verifyView = verifyView;
    }
}
