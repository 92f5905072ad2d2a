/*
 * Tab indicator for a tab segment that centers itself under each tab. It is built either with a
 * height and color, in which case the padding value is used as the indicator's width, or with a
 * drawable, whose intrinsic width is used instead.
 */
package app.popup;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator;

import kotlin.jvm.internal.Intrinsics;

public final class DrawableDecoration extends QMUITabIndicator {
    /**
     * Set only by the drawable constructor; null selects the padding-width branch in updateInfo.
     */
    public Drawable drawable;
    public int padding;

    public DrawableDecoration(int height, boolean top, boolean followContent, int padding, int color) {
        super(height, top, followContent, color);
        // The 16dp default is overwritten on the next line by the constructor argument.
        this.padding = QMUIDisplayHelper.dpToPx(16);
        this.padding = padding;
    }


    /**
     * Draws exactly as the superclass does.
     */
    @Override
    protected void draw(View hostView, Canvas canvas, int height, int offset) {
        super.draw(hostView, canvas, height, offset);
    }


    @Override
    protected void updateInfo(int left, int width, int color, float offset) {
        // center the indicator horizontally within the given width
        Drawable current = this.drawable;
        if (current != null) {
            Intrinsics.checkNotNull(current);
            // For example, a tab at left 100 with width 200 and a 40px drawable gives
            // indicatorLeft 100 + (200 - 40) / 2 = 180.
            int indicatorLeft = (width - current.getIntrinsicWidth()) / 2 + left;
            Drawable indicator = this.drawable;
            Intrinsics.checkNotNull(indicator);
            super.updateInfo(indicatorLeft, indicator.getIntrinsicWidth(), color, offset);
        } else {
            int padding = this.padding;
            // Without a drawable, padding is the indicator width: with padding 16, left 100 and
            // width 200, the indicator starts at 100 + 184 / 2 = 192 and is 16 wide.
            super.updateInfo((width - padding) / 2 + left, padding, color, offset);
        }

    }

    public DrawableDecoration(Drawable drawable, boolean top, boolean followContent, int color) {
        super(drawable, top, followContent, color);
        // The padding keeps its 16dp default here and is only used if drawable is later set to
        // null.
        this.padding = QMUIDisplayHelper.dpToPx(16);
        this.drawable = drawable;
    }
}
