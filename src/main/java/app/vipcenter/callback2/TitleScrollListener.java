/*
 * Fades in the order detail title bar as the content scrolls. The title text and the bar
 * background share one alpha that grows with scrollY up to a threshold given at construction. A
 * divider appears once that threshold is reached.
 */
package app.vipcenter.callback2;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.vipcenter.fragment.HistoryOrderDetailFragment;

public final class TitleScrollListener implements View.OnScrollChangeListener {
    public final HistoryOrderDetailFragment fragment;
    /**
     * Scroll offset in pixels at which the title bar becomes fully opaque.
     */
    public final int scrollThreshold;

    public TitleScrollListener(int threshold, HistoryOrderDetailFragment historyOrderDetailFragment) {
        scrollThreshold = threshold;
        fragment = historyOrderDetailFragment;
    }

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int threshold = scrollThreshold;
        HistoryOrderDetailFragment historyOrderDetailFragment = fragment;
        int defaultState = HistoryOrderDetailFragment.DEFAULT_STATE;
        // Any exception, such as the NullPointerException thrown when the fragment has no view, is
        // printed and the rest of this update is skipped.
        try {
            // title bar fades in proportionally until the threshold is reached
            float alpha = 255.0f;
            // At or past the threshold the alpha stays at 255 and the divider is made visible;
            // below it the divider is hidden.
            if (scrollY >= threshold) {
                View view2 = historyOrderDetailFragment.getView();
                (view2 == null ? null : view2.findViewById(R.id.titleDivider)).setVisibility(0);
            } else {
                // Example: threshold 200 and scrollY 50 give 255 * 0.25 = 63.75, which the casts
                // below truncate to 63.
                alpha = 255 * (scrollY / (1.0f * threshold));
                View view3 = historyOrderDetailFragment.getView();
                (view3 == null ? null : view3.findViewById(R.id.titleDivider)).setVisibility(8);
            }
            // The title text keeps RGB 59, 62, 69 and the parent layout stays white; only their
            // alpha follows the scroll.
            View view4 = historyOrderDetailFragment.getView();
            ((TitleBar) (view4 == null ? null : view4.findViewById(R.id.title_bar))).setTitleColor(Color.argb((int) alpha, (int) 59.0f, (int) 62.0f, (int) 69.0f));
            View view5 = historyOrderDetailFragment.getView();
            ((LinearLayout) (view5 != null ? view5.findViewById(R.id.title_parent) : null)).setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
