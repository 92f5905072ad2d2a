/*
 * Builds a two-page screen where a tab strip switches between two recommendation lists. initView
 * creates two CommonRecommendFragment instances that differ only in an int "type" argument (1 and
 * 2) and binds them to the ViewPager. It then builds one tab per page with a shared QMUITabBuilder
 * and finally links the strip to the pager. Fragments and tabs must be added in the same order,
 * because the tab at index i labels page i.
 */
package com.garvefen.healthmgr.recommend.act;

import com.garvefen.common.androidktx.core.ViewPagerExtKt;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.act.AdaptActivity;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.recommend.fragment.CommonRecommendFragment;

import java.util.ArrayList;
import java.util.List;

import app.popup.DrawableDecoration;
import app.support.UiHelper;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;

public final class RecommendActivity extends AdaptActivity {
    /**
     * Pages in display order, filled once in initView; the list's size must match the number of
     * tabs built there.
     */
    public final List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return 2131558545;
    }

    @Override
    public void initData() {
    }

    /**
     * Lint's WrongConstant check is suppressed because setMode below receives a plain int rather
     * than a named constant.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void initView() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
        adaptTopMargin(titleBar, null);
        TitleBar titleBar2 = (TitleBar) findViewById(R.id.titleBar);
        titleBar2.setTitle("分享我的特权");
        List<Fragment> list = this.fragments;
        // The only thing that tells the two pages apart is "type": 1 for the first page and 2 for
        // the second.
        Bundle intBundle = UiHelper.bundleWithInt("type", 1);
        Fragment newInstance = new CommonRecommendFragment();
        newInstance.setArguments(intBundle);
        list.add(newInstance);
        List<Fragment> list2 = this.fragments;
        Bundle intBundle2 = UiHelper.bundleWithInt("type", 2);
        Fragment newInstance2 = new CommonRecommendFragment();
        newInstance2.setArguments(intBundle2);
        list2.add(newInstance2);
        ((ViewPager) findViewById(R.id.recommendVp)).setOffscreenPageLimit(2);
        // An offscreen limit of 2, set just above, keeps both pages alive while either one is
        // shown.
        ViewPager viewPager = (ViewPager) findViewById(R.id.recommendVp);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Called only after both fragments are in the list.
        ViewPagerExtKt.bindFragment(viewPager, fragmentManager, this.fragments, null);
        QMUITabSegment tabSegment = (QMUITabSegment) findViewById(R.id.mTopTabSegment);
        // Clears any tabs the segment already holds before the indicator and the new tabs are
        // added.
        tabSegment.reset();
        // The indicator uses 2dp and 28dp sizes, converted to pixels, and the QMUI blue color
        // attribute.
        DrawableDecoration indicator = new DrawableDecoration(QMUIDisplayHelper.dp2px(this, 2), false, false, QMUIDisplayHelper.dp2px(this, 28), R.attr.qmui_config_color_blue);
        ((QMUITabSegment) findViewById(R.id.mTopTabSegment)).setIndicator(indicator);
        QMUITabBuilder tabBuilder = ((QMUITabSegment) findViewById(R.id.mTopTabSegment)).tabBuilder();
        QMUITabSegment firstSegment = (QMUITabSegment) findViewById(R.id.mTopTabSegment);
        tabBuilder.setText("好友推荐");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeNormalWithTintColor(false);
        tabBuilder.skinChangeSelectedWithTintColor(false);
        // Both states use 16sp converted to pixels, so the selected tab is marked only by its bold
        // typeface and its darker color.
        int dp2Sp = QMUIDisplayHelper.sp2px(this, 16);
        int dp2Sp2 = QMUIDisplayHelper.sp2px(this, 16);
        tabBuilder.setTextSize(dp2Sp, dp2Sp2);
        Typeface typeFace = Typeface.DEFAULT;
        Typeface typeFace2 = Typeface.DEFAULT_BOLD;
        tabBuilder.setTypeface(typeFace, typeFace2);
        tabBuilder.setColor(Color.parseColor("#3B3E45"), Color.parseColor("#050A29"));
        QMUITab firstTab = tabBuilder.build(this);
        firstSegment.addTab(firstTab);
        // the same builder is reused for the second tab
        QMUITabSegment secondSegment = (QMUITabSegment) findViewById(R.id.mTopTabSegment);
        // The builder still holds every setting from the first tab, so only the text really
        // changes; the style calls that follow repeat the same values.
        tabBuilder.setText("贵宾推荐");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeNormalWithTintColor(false);
        tabBuilder.skinChangeSelectedWithTintColor(false);
        int dp2Sp3 = QMUIDisplayHelper.sp2px(this, 16);
        int dp2Sp4 = QMUIDisplayHelper.sp2px(this, 16);
        tabBuilder.setTextSize(dp2Sp3, dp2Sp4);
        Typeface typeFace3 = Typeface.DEFAULT;
        Typeface typeFace4 = Typeface.DEFAULT_BOLD;
        tabBuilder.setTypeface(typeFace3, typeFace4);
        tabBuilder.setColor(Color.parseColor("#3B3E45"), Color.parseColor("#050A29"));
        QMUITab secondTab = tabBuilder.build(this);
        secondSegment.addTab(secondTab);
        // Once the mode is set, the strip is linked to the pager; the false argument keeps these
        // hand-built tabs instead of titles taken from the pager's adapter.
        QMUITabSegment modeSegment = (QMUITabSegment) findViewById(R.id.mTopTabSegment);
        modeSegment.setMode(1);
        ((QMUITabSegment) findViewById(R.id.mTopTabSegment)).setupWithViewPager((ViewPager) findViewById(R.id.recommendVp), false);
    }
}
