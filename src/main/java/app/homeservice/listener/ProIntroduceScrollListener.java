/*
 * Fades the product page's title bar in as the page scrolls. An alpha from 0 to 255 is derived
 * from scrollY and activity.titleBarHeight, then applied to the title text color and the white
 * title background. The divider shows only at full opacity.
 */
package app.homeservice.listener;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.healthmgr.R$id;
import com.garvefen.healthmgr.homeservice.act.ProIntroduceActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProIntroduceScrollListener implements View.OnScrollChangeListener {
    public final ProIntroduceActivity activity;

    public ProIntroduceScrollListener(ProIntroduceActivity proIntroduceActivity) {
        this.activity = proIntroduceActivity;
    }

    @Override
    public final void onScrollChange(final View v, final int scrollX, final int scrollY, final int oldScrollX, final int oldScrollY) {
        ProIntroduceActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Fades the title bar in until the page has scrolled by titleFadeHeight
        try {
            int fadeHeight = activity.titleBarHeight;
            float alpha;
            // With a fadeHeight of 0, any scrollY of 0 or more takes this branch, so no division
            // is done.
            if (scrollY >= fadeHeight) {
                alpha = 255.0F;
                // Visibility 0 is View.VISIBLE and 8 is View.GONE.
                activity.findViewById(R$id.titleDivider).setVisibility(0);
            } else {
                // For example, fadeHeight 200 and scrollY 50 give 255 * 0.25 = 63.75, which the
                // cast below turns into 63.
                alpha = 255 * (scrollY / (fadeHeight * 1.0F));
                activity.findViewById(R$id.titleDivider).setVisibility(8);
            }
            TitleBar titleBar = (TitleBar) activity.findViewById(R$id.title_bar);
            int alphaValue = (int) alpha;
            titleBar.setTitleColor(Color.argb(alphaValue, 59, 62, 69));
            ((LinearLayout) activity.findViewById(R$id.title_parent)).setBackgroundColor(Color.argb(alphaValue, 255, 255, 255));
        } catch (Exception e) {
            // Any exception, such as one from a missing view, is printed and the scroll continues.
            e.printStackTrace();
        }
    }
}
