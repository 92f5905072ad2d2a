package com.garvefen.common.base;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;

/**
 * Full-screen activity under a transparent status bar: adaptTopMargin moves the title bar below it.
 * isAdaptEnabled false keeps the system density instead of the 375 design width.
 */
public abstract class AdaptActivity extends com.garvefen.common.act.AdaptActivity {
    public boolean isAdaptEnabled() {
        return true;
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        return isAdaptEnabled() ? resources : AdaptScreenUtils.closeAdapt(resources);
    }

    /**
     * Sets contentView's top margin to the status bar height (at least 30dp) and returns it;
     * topView, when given, moves down by that margin and the 44dp title bar.
     */
    public int adaptTopMargin(View contentView, View topView) {
        int result = Math.max(BarUtils.getStatusBarHeight(), ConvertUtils.dp2px(30f));
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        params.topMargin = result;
        contentView.setLayoutParams(params);
        if (topView != null) {
            ViewGroup.MarginLayoutParams topParams = (ViewGroup.MarginLayoutParams) topView.getLayoutParams();
            topParams.topMargin = result + topParams.topMargin + ConvertUtils.dp2px(44f);
            topView.setLayoutParams(topParams);
        }
        return result;
    }
}
