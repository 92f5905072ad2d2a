/*
 * Fades in the evaluation page's title bar while scrolling, using a threshold fixed when the
 * listener is built. The alpha derived from scrollY tints the title text and the title background.
 * The divider shows only once the threshold is reached.
 */
package app.homeservice.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.fragment.EvaluateFragment;

import kotlin.jvm.internal.Intrinsics;

public final class EvaluateScrollListener implements View.OnScrollChangeListener {
    public final EvaluateFragment this$0;
    /**
     * Scroll offset at which the title bar becomes fully opaque; it cannot change after
     * construction.
     */
    public final int $scrollThreshold;

    public EvaluateScrollListener(int i, EvaluateFragment evaluateFragment) {
        this.$scrollThreshold = i;
        this.this$0 = evaluateFragment;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        EvaluateFragment this_$iv = this.this$0;
        int i2 = EvaluateFragment.FROM_NONE;
        Intrinsics.checkNotNullParameter(this_$iv, "this$0");
        try {
            // With a threshold of 300 and scrollY 150, alpha is 150 / 300 × 255 = 127.5, cast to
            // 127 below; at 300 or more it is 255.
            float alpha = scrollY >= this.$scrollThreshold ? 255.0f : (float) ((scrollY / ((float) this.$scrollThreshold)) * 255);
            // View.VISIBLE (0) at or past the threshold, View.GONE (8) below it.
            if (scrollY >= this.$scrollThreshold) {
                View root = this_$iv.getView();
                (root == null ? null : root.findViewById(R.id.titleDivider)).setVisibility(0);
            } else {
                View root = this_$iv.getView();
                (root == null ? null : root.findViewById(R.id.titleDivider)).setVisibility(8);
            }
            View titleRoot = this_$iv.getView();
            ((TitleBar) (titleRoot == null ? null : titleRoot.findViewById(R.id.title_bar))).setTitleColor(Color.argb((int) alpha, 59, 62, 69));
            View parentRoot = this_$iv.getView();
            ((LinearLayout) (parentRoot == null ? null : parentRoot.findViewById(R.id.title_parent))).setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        } catch (Exception e) {
            // Failures while looking up or updating the views are printed and swallowed, so
            // scrolling continues.
            e.printStackTrace();
        }
    }
}
