/*
 * Fades the appointment detail title bar in as the page scrolls. The alpha rises from 0 to 255 as
 * scrollY climbs from 0 to threshold, and the same alpha is applied to both the title text colour
 * and the title background. The divider under the title shows only once scrollY reaches threshold.
 * Every view is looked up through the fragment's current root view. A null root or missing view
 * makes a call throw, and the catch block only prints it.
 */
package app.homeservice.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.fragment.AppointDetailFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AppointDetailScrollListener2 implements View.OnScrollChangeListener {
    public final AppointDetailFragment fragment;
    public final int threshold;

    public AppointDetailScrollListener2(int threshold, AppointDetailFragment fragment) {
        this.threshold = threshold;
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int threshold = this.threshold;
        AppointDetailFragment appointDetailFragment = this.fragment;
        int defaultInt = AppointDetailFragment.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(appointDetailFragment, "this$0");
        try {
            float f;
            // At or past the threshold the bar is fully opaque and the divider is set to VISIBLE
            // (0); below it the divider is set to GONE (8).
            if (scrollY >= threshold) {
                f = 255.0f;
                View view2 = appointDetailFragment.getView();
                ((View) (view2 == null ? null : view2.findViewById(R.id.titleDivider))).setVisibility(0);
            } else {
                // alpha grows with the scrolled share of the threshold
                float thresholdValue = (float) threshold;
                // Float division keeps the fraction. Example: threshold 300 and scrollY 150 give
                // 150 / 300 = 0.5, so f = 127.5, which the int cast below truncates to alpha 127.
                float ratio = (float) scrollY;
                float one = 1.0f;
                ratio /= (one * thresholdValue);
                f = (one * 255.0f) * ratio;
                View view3 = appointDetailFragment.getView();
                ((View) (view3 == null ? null : view3.findViewById(R.id.titleDivider))).setVisibility(8);
            }
            View view4 = appointDetailFragment.getView();
            ((TitleBar) (view4 == null ? null : view4.findViewById(R.id.title_bar))).setTitleColor(Color.argb((int) f, 59, 62, 69));
            View view5 = appointDetailFragment.getView();
            ((LinearLayout) (view5 == null ? null : view5.findViewById(R.id.title_parent))).setBackgroundColor(Color.argb((int) f, 255, 255, 255));
        } catch (Exception e) {
            // Exceptions from the view lookups are printed and swallowed, so that scroll event
            // leaves the title bar as it was.
            e.printStackTrace();
        }
    }
}
