// Stand-in for XPopup 2.x (com.lxj.xpopup.impl.LoadingPopupView): centred spinner with an optional title.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * loadStyle is stored, but the same ProgressBar always shows, whereas XPopup picks its indicator
 * by style. tv_title comes from createImplView or from the tv_title id.
 */
public class LoadingPopupView extends CenterPopupView {
    public enum Style { Spinner, ProgressBar }

    public Style loadStyle = Style.Spinner;
    public CharSequence title;
    protected TextView tv_title;

    public LoadingPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected View createImplView() {
        LinearLayout column = ImplViews.column(getContext(), Color.parseColor("#CF000000"));
        column.setGravity(Gravity.CENTER);
        int pad = ImplViews.dp(getContext(), 20);
        column.setPadding(pad, pad, pad, pad);
        column.addView(new ProgressBar(getContext()));
        tv_title = ImplViews.text(getContext(), null, 14, Gravity.CENTER);
        tv_title.setTextColor(Color.WHITE);
        column.addView(tv_title);
        return column;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (tv_title == null) {
            View view = findViewById(getResources().getIdentifier("tv_title", "id", getContext().getPackageName()));
            if (view instanceof TextView) tv_title = (TextView) view;
        }
        setup();
    }

    public LoadingPopupView setStyle(Style style) {
        this.loadStyle = style;
        setup();
        return this;
    }

    public LoadingPopupView setTitle(CharSequence title) {
        this.title = title;
        setup();
        return this;
    }

    protected void setup() {
        if (tv_title == null) return;
        tv_title.setText(title);
        tv_title.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }
}
