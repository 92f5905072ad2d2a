// Stand-in for qdx.indexbarlayout.IndexLayout (IndexBarLayout): a FrameLayout holding an IndexBar along its right edge.
package qdx.indexbarlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

public class IndexLayout extends FrameLayout {
    private final IndexBar indexBar;

    public IndexLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        indexBar = new IndexBar(context);
        int width = (int) (24 * getResources().getDisplayMetrics().density);
        addView(indexBar, new LayoutParams(width, LayoutParams.MATCH_PARENT, Gravity.END));
    }

    public IndexBar getIndexBar() {
        return indexBar;
    }
}
