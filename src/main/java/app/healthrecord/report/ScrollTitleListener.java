/*
 * Fades the detail screen's title bar from transparent to solid white as the content scrolls. Once
 * the scroll passes the title bar height, it also swaps the title colour, the back icon and the
 * divider. It reads the height from the activity and looks up the views by id on every scroll
 * event.
 */
package app.healthrecord.report;

import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.healthRecord.act.HealthServiceReportDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollTitleListener implements View.OnScrollChangeListener {
    public final HealthServiceReportDetailActivity activity;

    @Override
    public final void onScrollChange(View v, int x1, int y1, int x2, int y2) {
        int DEFAULT_TYPE = HealthServiceReportDetailActivity.DEFAULT_TYPE;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        // Any exception from the view lookups or the icon loading is printed and swallowed, so it
        // never escapes the scroll callback.
        try {
            float alpha;
            int titleBarHeight = this.activity.titleBarHeight;
            // At or past the threshold the bar is fully opaque, the divider is shown, and the
            // title text and back icon are switched to dark.
            if (y1 >= titleBarHeight) {
                alpha = 255.0f;
                this.activity.findViewById(R.id.titleDivider).setVisibility(0);
                ((TitleBar) this.activity.findViewById(R.id.title_bar)).setTitleColor(this.activity.getResources().getColor(R.color.text_title));
                ImageView leftImageView = ((TitleBar) this.activity.findViewById(R.id.title_bar)).leftImageView();
                Intrinsics.checkNotNullExpressionValue(leftImageView, "title_bar.leftImageView()");
                ImageViewExtKt.load(leftImageView, R.drawable.i_ic_back_black, 0, 0, false, false, 0, false, false);
            } else {
                // Below the threshold, alpha grows linearly with scroll. With a 200 pixel title
                // bar, a scroll of 50 gives 63.75, which becomes 63 when the colour is built.
                alpha = 255 * (y1 / (titleBarHeight * 1.0f));
                // While the bar is still partly transparent, the divider is GONE and the white
                // back icon is used.
                this.activity.findViewById(R.id.titleDivider).setVisibility(8);
                ((TitleBar) this.activity.findViewById(R.id.title_bar)).setTitleColor(this.activity.getResources().getColor(R.color.main_black));
                ImageView leftImageView2 = ((TitleBar) this.activity.findViewById(R.id.title_bar)).leftImageView();
                Intrinsics.checkNotNullExpressionValue(leftImageView2, "title_bar.leftImageView()");
                ImageViewExtKt.load(leftImageView2, R.drawable.i_ic_white_back, 0, 0, false, false, 0, false, false);
            }
            ((LinearLayout) this.activity.findViewById(R.id.title_parent)).setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ScrollTitleListener(HealthServiceReportDetailActivity healthServiceReportDetailActivity) {
        this.activity = healthServiceReportDetailActivity;
    }
}
