/*
 * Fades the title bar in as the page scrolls. Below threshold, the title_parent background is
 * white with alpha proportional to scrollY, the divider is hidden, and one title color and back
 * icon are used. At or past threshold, the background is fully opaque, the divider is shown, and
 * the other color and icon are used. Every scroll event redoes all of these view updates.
 */
package app.intention.upload;

import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.intention.act.IntentionScheduleDetailActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * 滚动监听，标题栏背景随滚动距离渐变
 */
public final class ScheduleScrollListener implements View.OnScrollChangeListener {
    /**
     * Scroll offset at which the title background becomes fully opaque.
     */
    public final int threshold;
    public final IntentionScheduleDetailActivity activity;

    public ScheduleScrollListener(int threshold, IntentionScheduleDetailActivity activity) {
        this.threshold = threshold;
        this.activity = activity;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, final int scrollY, int oldScrollX, int oldScrollY) {
        final int threshold = this.threshold;
        final IntentionScheduleDetailActivity activity = this.activity;
        final int NO_FLAG = IntentionScheduleDetailActivity.NO_FLAG;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        try {
            float alpha;
            // With threshold 0 and scrollY 0 this branch is taken, so the division below never
            // runs on a zero threshold for non-negative scrollY.
            if (scrollY >= threshold) {
                alpha = 255F;
                activity.findViewById(R.id.titleDivider).setVisibility(View.VISIBLE);
                ((TitleBar) activity.findViewById(R.id.title_bar)).setTitleColor(activity.getResources().getColor(2131099759));
                ImageView leftImageView = ((TitleBar) activity.findViewById(R.id.title_bar)).leftImageView();
                Intrinsics.checkNotNullExpressionValue(leftImageView, "title_bar.leftImageView()");
                ImageViewExtKt.load(leftImageView, 2131231093, 0, 0, false, false, 0, false, false);

            } else {
                // The ramp is linear and truncated by the int cast: threshold 400 and scrollY 100
                // give 255 * 0.25 = 63.75, so alpha is 63.
                alpha = (float) (255 * ((scrollY) / (threshold * 1.0f)));
                activity.findViewById(R.id.titleDivider).setVisibility(View.GONE);
                ((TitleBar) activity.findViewById(R.id.title_bar)).setTitleColor(activity.getResources().getColor(2131100301));
                ImageView leftImageView = ((TitleBar) activity.findViewById(R.id.title_bar)).leftImageView();
                Intrinsics.checkNotNullExpressionValue(leftImageView, "title_bar.leftImageView()");
                ImageViewExtKt.load(leftImageView, 2131231337, 0, 0, false, false, 0, false, false);
            }
            ((LinearLayout) activity.findViewById(R.id.title_parent)).setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        } catch (Exception e) {
            // Any exception in the view updates, such as a missing view, is printed and the scroll
            // callback returns normally.
            e.printStackTrace();
        }

    }
}
