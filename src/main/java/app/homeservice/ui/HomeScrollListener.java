/*
 * Fades in the home screen's top title as the page scrolls and scrolls the top image by the same
 * offsets. Alpha is the vertical scroll divided by fadeDistance, capped at 1. The fragment's
 * scrollOffset flips between 0 and 1 as the scroll crosses that distance.
 */
package app.homeservice.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.fragment.HomeFragment;

public final class HomeScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final int fadeDistance;
    public final HomeFragment fragment;

    public HomeScrollListener(int i, HomeFragment homeFragment) {
        this.fadeDistance = i;
        this.fragment = homeFragment;
    }

    @Override // androidx.core.widget.NestedScrollView.OnScrollChangeListener
    public final void onScrollChange(NestedScrollView nestedScrollView, int i, final int i2, int i3, int i4) {
        float f;
        final int i5 = this.fadeDistance;
        final HomeFragment homeFragment = this.fragment;
        // Exceptions, including those from views missing when the fragment has no view, are
        // printed and swallowed, so scrolling carries on.
        try {
            if (i2 >= i5) {
                f = 1.0f;
                if (homeFragment.scrollOffset == 1) {
                    homeFragment.scrollOffset = 0;
                }
            } else {
                // For example, a fadeDistance of 200 and a scrollY of 50 give alpha 0.25. At 200
                // or more the first branch sets alpha to 1.
                f = i2 / (i5 * 1.0f);
                if (homeFragment.scrollOffset == 0) {
                    homeFragment.scrollOffset = 1;
                }
            }
            View view = homeFragment.getView();
            ((TextView) (view == null ? null : view.findViewById(R.id.tvTop))).setAlpha(f);
            View view2 = homeFragment.getView();
            ((ImageView) (view2 != null ? view2.findViewById(R.id.home_top_im) : null)).scrollTo(i, i2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
