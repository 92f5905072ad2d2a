package app.chat.ui;

import android.view.MotionEvent;
import android.view.View;

import com.garvefen.common.act.FdtActivity;

public final class FdtTouchListener3 implements View.OnTouchListener {
    public FdtTouchListener3(FdtActivity activity) {
        this.activity = activity;

}
        @Override
        public final boolean onTouch(View view, MotionEvent motionEvent) {
            activity.hideSearchInput();
            // Returning false leaves the touch unconsumed, so the view's normal touch handling
            // still runs after hideSearchInput.
            return false;
        }

        public final FdtActivity activity;

}
