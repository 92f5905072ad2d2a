/*
 * Activity base whose layout is activity_titlebar. When getContentLayoutId is nonzero, initView
 * inflates that content into flBody, sizes the fakeTitleBar spacer to the status bar height with a
 * 30 dp floor, stores the height in statusBarHeight and makes the back arrow call finish. The
 * setters find their views by id on each call, so they only work once the layout has been set.
 */
package com.garvefen.common.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ui.view.ViewExtKt;
import com.blankj.utilcode.util.BarUtils;
import com.garvefen.common.R;
import com.garvefen.common.androidktx.core.CommonExtKt;
import com.garvefen.common.act.AdaptActivity;
import com.garvefen.common.androidktx.widget.TitleBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public abstract class TitleBarActivity extends AdaptActivity {
    /**
     * Holds the spacer height in px after initView, already raised to the 30 dp floor.
     */
    public int statusBarHeight;

    public abstract int getContentLayoutId();

    @Override
    public int getLayoutId() {
        return R.layout.activity_titlebar;
    }

    @Override
    public void initView() {
        if (getContentLayoutId() != 0) {
            ((FrameLayout) findViewById(R.id.flBody)).addView(View.inflate(this, getContentLayoutId(), null));
            ViewGroup.LayoutParams layoutParams = findViewById(R.id.fakeTitleBar).getLayoutParams();
            // Stays 0 if the status bar lookup throws, and the floor below replaces it.
            int i = 0;
            try {
                i = BarUtils.getStatusBarHeight();
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.statusBarHeight = i;
            // the fake title bar is at least 30 dp tall
            float minHeight = CommonExtKt.dp2px(this, 30f);
            int i2 = this.statusBarHeight;
            // For example, a 63 px status bar with 30 dp at 78.75 px is stored as 78.
            if (i2 == 0 || ((float) i2) < minHeight) {
                this.statusBarHeight = (int) minHeight;
            }
            layoutParams.height = this.statusBarHeight;
            findViewById(R.id.fakeTitleBar).setLayoutParams(layoutParams);
            ImageView backView = ((TitleBar) findViewById(R.id.titleBar)).leftImageView();
            // the back arrow closes this activity
            final class BackClick extends Lambda implements Function1 {
                @Override
                public Object invoke(Object o) {
                    TitleBarActivity.this.finish();
                    return Unit.INSTANCE;
                }

                public BackClick() {
                    super(1);
                }
            }
            ViewExtKt.onClick(backView, new BackClick());
        }
    }

    public final void hideTitleDivider() {
        View findViewById = findViewById(R.id.titleDivider);
        ViewExtKt.hide(findViewById);
    }

    /**
     * Takes a drawable resource id for the spacer above the TitleBar.
     */
    public final void setFakeTitleBarBackground(int i) {
        findViewById(R.id.fakeTitleBar).setBackground(getDrawable(i));
    }

    public final void setTitleBarBackgroundColor(int i) {
        ((TitleBar) findViewById(R.id.titleBar)).setBackgroundColor(i);
    }

    public final TitleBar getTitleBar() {
        return (TitleBar) findViewById(R.id.titleBar);
    }

    /**
     * Takes a colour int and replaces whatever background the same spacer had, including one set
     * by setFakeTitleBarBackground.
     */
    public final void setStatusBarColor(int i) {
        findViewById(R.id.fakeTitleBar).setBackgroundColor(i);
    }
}
