/*
 * Fragment base whose layout is a title-bar shell. When getBodyLayoutId is nonzero, initViews
 * inflates that body into flBody, sizes the fakeTitleBar spacer to the status bar height with a 30
 * dp floor and makes the TitleBar back arrow call popBackStack. A zero body id skips all of this,
 * including the back handler.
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
import com.garvefen.common.androidktx.widget.TitleBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public abstract class BaseTitleBarFragment extends NewBaseFragment {
    public static final int defaultFlag2 = 0;

    public abstract int getBodyLayoutId();

    @Override
    public int getLayoutViewId2() {
        return R.layout.base_title_bar_fragment;
    }

    @Override
    public void initViews(View view) {
        if (getBodyLayoutId() != 0) {
            View view2 = null;
            ((FrameLayout) (getView() == null ? null : getView().findViewById(R.id.flBody))).addView(View.inflate(requireContext(), getBodyLayoutId(), null));
            // The spacer's existing params are edited and set back below, so only their height
            // changes.
            ViewGroup.LayoutParams layoutParams = (getView() == null ? null : getView().findViewById(R.id.fakeTitleBar)).getLayoutParams();
            int i;
            try {
                requireContext();
                // Any exception while reading the height falls back to 0, which the floor below
                // then replaces.
                i = BarUtils.getStatusBarHeight();
            } catch (Exception e) {
                e.printStackTrace();
                i = 0;
            }
            // the fake title bar is at least 30 dp tall
            float minHeight = CommonExtKt.dp2px(requireContext(), 30f);
            // For example, a 63 px status bar with 30 dp at 78.75 px is raised to the floor, and a
            // 0 height is raised too.
            if (i == 0 || ((float) i) < minHeight) {
                // The cast truncates, so 78.75 px becomes 78.
                i = (int) minHeight;
            }
            layoutParams.height = i;
            (getView() == null ? null : getView().findViewById(R.id.fakeTitleBar)).setLayoutParams(layoutParams);
            if (getView() != null) {
                view2 = getView().findViewById(R.id.titleBar);
            }
            ImageView backView = ((TitleBar) view2).leftImageView();
            // the back arrow pops this fragment
            final class BackClick extends Lambda implements Function1 {
                @Override
                public Object invoke(Object o) {
                    int flag = BaseTitleBarFragment.defaultFlag2;
                    BaseTitleBarFragment.this.popBackStack();
                    return Unit.INSTANCE;
                }

                public BackClick() {
                    super(1);
                }
            }
            ViewExtKt.onClick(backView, new BackClick());
        }
    }
}
