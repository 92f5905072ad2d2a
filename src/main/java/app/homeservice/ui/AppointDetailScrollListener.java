/*
 * Fades in the title bar of an AppointDetailTwoFragment as its content scrolls. The vertical
 * offset is mapped to an alpha, which drives the title text colour and the white background of the
 * title container. The divider is shown only once the offset reaches the threshold and is hidden
 * below it.
 */
package app.homeservice.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.healthmgr.R$id;
import com.garvefen.healthmgr.homeservice.fragment.AppointDetailTwoFragment;

public final class AppointDetailScrollListener implements View.OnScrollChangeListener {
    /**
     * Vertical scroll offset, in pixels, at which the title bar becomes fully opaque.
     */
    public final int threshold;
    public final AppointDetailTwoFragment fragment;

    public AppointDetailScrollListener(int i, AppointDetailTwoFragment appointDetailTwoFragment) {
        this.threshold = i;
        this.fragment = appointDetailTwoFragment;
    }

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        int threshold = this.threshold;
        Fragment fragment = this.fragment;
        try {
            // the title bar fades in until the scroll offset reaches the threshold
            float alpha;
            if (i2 >= threshold) {
                alpha = 255.0F;
                View root = fragment.getView();
                (root == null ? null : root.findViewById(R$id.titleDivider)).setVisibility(0);
            } else {
                // The alpha rises linearly with the offset: with threshold 200 and offset 50,
                // alpha is 255 * 0.25 = 63.75, which the cast below turns into 63.
                alpha = 255 * (i2 / (threshold * 1.0F));
                View root = fragment.getView();
                (root == null ? null : root.findViewById(R$id.titleDivider)).setVisibility(8);
            }
            View root = fragment.getView();
            TitleBar titleBar = (TitleBar) (root == null ? null : root.findViewById(R$id.title_bar));
            int alphaValue = (int) alpha;
            titleBar.setTitleColor(Color.argb(alphaValue, 59, 62, 69));
            View parentRoot = fragment.getView();
            ((LinearLayout) (parentRoot != null ? parentRoot.findViewById(R$id.title_parent) : null))
                    .setBackgroundColor(Color.argb(alphaValue, 255, 255, 255));
        } catch (Exception e) {
            // Any exception raised while finding or updating the views is printed and swallowed,
            // so the scroll callback itself never throws.
            e.printStackTrace();
        }
    }
}
