package com.garvefen.common.base;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.BarUtils;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;

/**
 * Base of the screens that host a fragment (QMUIFragmentActivity.intentOf names it), with the app's
 * status bar style (dark text on a transparent bar) and the 375-wide design adaptation.
 */
public abstract class NewBaseActivity extends QMUIFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar is styled before super.onCreate, i.e. before the hosted fragment is
        // created.
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        super.onCreate(savedInstanceState);
    }

    @Override
    public Resources getResources() {
        // Every resource lookup through this activity is rescaled so that a design width of 375
        // units spans the full screen width.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 375);
    }
}
