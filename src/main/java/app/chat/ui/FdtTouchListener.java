/*
 * Touch listener that asks FdtActivity to hide its search input on every touch. It returns false,
 * so the touched view still handles the event.
 */
package app.chat.ui;

import android.view.MotionEvent;
import android.view.View;

import com.garvefen.common.act.FdtActivity;
import kotlin.jvm.internal.Intrinsics;

public final class FdtTouchListener implements View.OnTouchListener {
    public final FdtActivity activity;

    public FdtTouchListener(FdtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        FdtActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.hideSearchInput();
        return false;
    }
}
