package com.garvefen.common.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.qmuiteam.qmui.arch.QMUIFragment;

/**
 * Fragment of the NewBaseActivity screens: shows getLayoutViewId2(), then calls initViews with
 * the root view and initData.
 */
public abstract class NewBaseFragment extends QMUIFragment {
    /**
     * The layout resource that onCreateView inflates.
     */
    public abstract int getLayoutViewId2();

    public abstract void initViews(View rootView);

    public abstract void initData();

    @Override
    protected View onCreateView() {
        // Inflated with a null parent, so the root's layout params from XML are not applied here.
        return LayoutInflater.from(getActivity()).inflate(getLayoutViewId2(), null);
    }

    @Override
    protected void onViewCreated(@NonNull View rootView) {
        // Views are set up before data loads, so initData can rely on them.
        initViews(rootView);
        initData();
    }

    /** Closes the screen hosting this fragment. */
    public void finishPage() {
        // When the fragment is no longer attached, getActivity is null and nothing happens.
        if (getActivity() != null) getActivity().finish();
    }

    /**
     * Puts contentView below the transparent status bar (at least 30dp down) and returns that
     * margin; a TitleBar's left image leaves the fragment. topView, when given, moves down by the
     * margin and the 44dp title bar.
     */
    public int adaptTopMargin(View contentView, View topView) {
        // For example, a 24dp status bar gives 30dp and a 40dp bar gives 40dp.
        int result = BarUtils.getStatusBarHeight();
        int minimum = ConvertUtils.dp2px(30f);
        if (result < minimum) result = minimum;
        // Precondition: contentView already has MarginLayoutParams from its parent; other params
        // fail the cast.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        params.topMargin = result;
        contentView.setLayoutParams(params);
        // This replaces any click listener the left image already had.
        if (contentView instanceof TitleBar) {
            ((TitleBar) contentView).leftImageView().setOnClickListener(v -> popBackStack());
        }
        if (topView != null) {
            ViewGroup.MarginLayoutParams topParams = (ViewGroup.MarginLayoutParams) topView.getLayoutParams();
            // Adds to topView's existing margin, so each further call stacks it again.
            topParams.topMargin = result + topParams.topMargin + ConvertUtils.dp2px(44f);
            topView.setLayoutParams(topParams);
        }
        return result;
    }
}
