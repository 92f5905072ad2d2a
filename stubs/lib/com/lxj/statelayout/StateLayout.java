// Stand-in for StateLayout 1.x (com.lxj.statelayout.StateLayout): a FrameLayout around a content view that swaps to loading, empty or error views (no animations).
package com.lxj.statelayout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class StateLayout extends FrameLayout {
    public State state = State.None;
    public View loadingView, emptyView, errorView, contentView;
    /**
     * In this stub animDuration is stored but never applied, and state switches are instant. The
     * library fades the state views over this many milliseconds.
     */
    public long animDuration = 250L;
    public boolean useContentBgWhenLoading = false;
    public boolean enableLoadingShadow = false;
    private Function1<? super View, Unit> mRetryAction;
    private TextView loadingText, emptyText;
    private ImageView emptyIcon;

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingText = text("加载中...");
        LinearLayout loading = column(new ProgressBar(context), loadingText);
        emptyIcon = new ImageView(context);
        emptyText = text("暂无数据");
        LinearLayout empty = column(emptyIcon, emptyText);
        errorView = column(text("加载失败，点击重试"));
        loadingView = loading;
        emptyView = empty;
    }

    private TextView text(String s) {
        TextView view = new TextView(getContext());
        view.setText(s);
        view.setTextColor(Color.GRAY);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private LinearLayout column(View... children) {
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        for (View child : children) column.addView(child);
        column.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return column;
    }

    public StateLayout wrap(View view) {
        if (view == null) throw new IllegalArgumentException("view can not be null");
        errorView.setOnClickListener(v -> retry());
        for (View state : new View[]{emptyView, errorView, loadingView}) {
            state.setVisibility(View.GONE);
            if (state.getParent() == null) addView(state);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int index = parent.indexOfChild(view);
            parent.removeView(view);
            parent.addView(this, index, lp);
        }
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        contentView = view;
        switchLayout(State.Content);
        return this;
    }

    public StateLayout wrap(Activity activity) {
        return wrap(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (contentView == null && getChildCount() > 0) {
            View content = getChildAt(0);
            removeView(content);
            wrap(content);
        }
    }

    public void switchLayout(State s) {
        if (state == s) return;
        state = s;
        View target = s == State.Loading ? loadingView : s == State.Empty ? emptyView : s == State.Error ? errorView : contentView;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean keep = child == target || (s == State.Loading && enableLoadingShadow && child == contentView);
            child.setVisibility(keep ? View.VISIBLE : child == contentView ? View.INVISIBLE : View.GONE);
        }
        if (s == State.Loading) {
            if (useContentBgWhenLoading && contentView != null && contentView.getBackground() != null) setBackground(contentView.getBackground());
            if (enableLoadingShadow) loadingView.setBackgroundColor(Color.parseColor("#66000000"));
            else loadingView.setBackgroundResource(0);
        }
    }

    public StateLayout showLoading() {
        return showLoading(true);
    }

    public StateLayout showLoading(boolean showText) {
        switchLayout(State.Loading);
        if (loadingText != null) loadingText.setVisibility(showText ? View.VISIBLE : View.GONE);
        return this;
    }

    public StateLayout showContent() {
        switchLayout(State.Content);
        return this;
    }

    public StateLayout showEmpty() {
        return showEmpty("暂无数据", 0);
    }

    public StateLayout showEmpty(String noDataText, int noDataIconRes) {
        switchLayout(State.Empty);
        if (emptyText != null) emptyText.setText(noDataText);
        if (emptyIcon != null && noDataIconRes != 0) emptyIcon.setImageResource(noDataIconRes);
        return this;
    }

    public StateLayout showError() {
        switchLayout(State.Error);
        return this;
    }

    private void retry() {
        showLoading();
        if (mRetryAction != null) mRetryAction.invoke(errorView);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (state == State.Loading && loadingView.getVisibility() == View.VISIBLE) return true;
        return super.dispatchTouchEvent(ev);
    }

    /** Layout ids of 0 keep the built-in views; the views must be set before wrap(). */
    public StateLayout config(int loadingLayoutId, int emptyLayoutId, int errorLayoutId, boolean useContentBgWhenLoading,
                              long animDuration, boolean enableLoadingShadow, Function1<? super View, Unit> retryAction) {
        if (loadingLayoutId != 0) {
            loadingView = replace(loadingView, loadingLayoutId);
            loadingText = null;
        }
        if (emptyLayoutId != 0) {
            emptyView = replace(emptyView, emptyLayoutId);
            emptyText = null;
            emptyIcon = null;
        }
        if (errorLayoutId != 0) errorView = replace(errorView, errorLayoutId);
        if (useContentBgWhenLoading) this.useContentBgWhenLoading = true;
        if (animDuration != 0L) this.animDuration = animDuration;
        this.enableLoadingShadow = enableLoadingShadow;
        mRetryAction = retryAction;
        return this;
    }

    public StateLayout config(Function1<? super View, Unit> retryAction) {
        return config(0, 0, 0, false, 0L, false, retryAction);
    }

    private View replace(View old, int layoutId) {
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        ((LayoutParams) view.getLayoutParams()).gravity = Gravity.CENTER;
        int index = indexOfChild(old);
        if (index >= 0) {
            removeViewAt(index);
            view.setVisibility(old.getVisibility());
            addView(view, index);
        }
        return view;
    }
}
