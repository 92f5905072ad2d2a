/*
 * Touch listener that hides the FdtActivity search input on every touch and returns false, so the
 * event is not consumed and the touched view keeps its usual handling.
 */
package app.chat.ui;

import android.view.MotionEvent;
import android.view.View;

import com.garvefen.common.act.FdtActivity;

public final class FdtTouchListener2 implements View.OnTouchListener {
    public final FdtActivity activity;

    public FdtTouchListener2(FdtActivity fdtActivity) {
        this.activity = fdtActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        this.activity.hideSearchInput();
        return false;
    }
}
