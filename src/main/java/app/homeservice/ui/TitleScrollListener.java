/*
 * Fades the service summary title bar in as the page scrolls: the background alpha grows with the
 * vertical scroll offset up to a threshold set at construction, where it becomes fully opaque
 * white and the divider appears.
 */
package app.homeservice.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.garvefen.healthmgr.R$id;
import com.garvefen.healthmgr.homeservice.fragment.ServiceSummaryTwoFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TitleScrollListener implements View.OnScrollChangeListener {

    public final int scrollThreshold;
    public final ServiceSummaryTwoFragment fragment;

    public TitleScrollListener(int i2, ServiceSummaryTwoFragment serviceSummaryFragment) {
        this.scrollThreshold = i2;
        this.fragment = serviceSummaryFragment;
    }

    //滑动时根据阈值调整标题栏背景透明度，并切换分割线显示
    @Override
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        final int i5 = this.scrollThreshold;
        Fragment fragment = this.fragment;
        final int initialValue = ServiceSummaryTwoFragment.initialValue;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A missing root view or child view throws inside the try, which is caught and logged so
        // scrolling keeps working.
        try {
            float f = 255.0f;
            // At or past the threshold alpha stays 255 and the divider is set visible (0); below
            // it the divider is hidden (8).
            if (i2 >= i5) {
                View view2 = fragment.getView();
                View findViewById = view2 == null ? null : view2.findViewById(R$id.titleDivider);
                findViewById.setVisibility(0);
            } else {
                // Alpha is scrollY over the threshold times 255, truncated: threshold 200 and
                // scrollY 50 give 63.75, so alpha 63.
                f = 255 * (((float) i2) / (i5 * 1.0f));
                View view3 = fragment.getView();
                View findViewById2 = view3 == null ? null : view3.findViewById(R$id.titleDivider);
                findViewById2.setVisibility(8);
            }
            View view4 = fragment.getView();
            View findViewById3 = view4 == null ? null : view4.findViewById(R$id.title_parent);
            ((LinearLayout) findViewById3).setBackgroundColor(Color.argb((int) f, 255, 255, 255));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
