/*
 * Builds a two-page screen whose wording depends on an int "type" from the launching Intent. A
 * type of 2 selects application wording, and any other value, including the default 0, selects
 * invitation wording. initView reads the type and picks the title. It then creates a
 * SuperRecommendFragment and a SuperRecommendHisFragment, both given that same type, binds them to
 * the ViewPager, and builds one matching tab per page with a shared QMUITabBuilder before linking
 * the strip to the pager.
 */
package com.garvefen.healthmgr.recommend.act;

import com.garvefen.common.androidktx.core.ViewPagerExtKt;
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
import com.garvefen.healthmgr.recommend.fragment.SuperRecommendFragment;
import com.garvefen.healthmgr.recommend.fragment.SuperRecommendHisFragment;

import java.util.ArrayList;
import java.util.List;

import app.popup.DrawableDecoration;
import app.support.UiHelper;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;

public final class SuperRecommendActivity extends AdaptActivity {
    public final List<Fragment> fragments = new ArrayList<>();

    /**
     * Holds -1 only until initView reads the Intent; from then on a missing extra shows up as 0.
     */
    public int recommendType = -1;

    @Override
    public int getLayoutId() {
        return 2131558568;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
        adaptTopMargin(titleBar, null);
        // Read in initView rather than initData, and the title and both tab labels below depend on
        // it being set here first.
        this.recommendType = getIntent().getIntExtra("type", 0);
        // Example: type 2 gives the title "为好友申请专家指导", while type 1 and type 0 both fall through
        // to "健康权益分享".
        if (this.recommendType == 2) {
            ((TitleBar) findViewById(R.id.titleBar)).setTitle("为好友申请专家指导");
        } else {
            ((TitleBar) findViewById(R.id.titleBar)).setTitle("健康权益分享");
        }
        List<Fragment> list = this.fragments;
        // Both pages receive the same "type", unlike RecommendActivity, where the two pages differ
        // only by type.
        Bundle intBundle = UiHelper.bundleWithInt("type", this.recommendType);
        Fragment newInstance = new SuperRecommendFragment();
        newInstance.setArguments(intBundle);
        list.add(newInstance);
        List<Fragment> list2 = this.fragments;
        Bundle intBundle2 = UiHelper.bundleWithInt("type", this.recommendType);
        Fragment newInstance2 = new SuperRecommendHisFragment();
        newInstance2.setArguments(intBundle2);
        list2.add(newInstance2);
        ((ViewPager) findViewById(R.id.recommendVp)).setOffscreenPageLimit(2);
        ViewPager viewPager = (ViewPager) findViewById(R.id.recommendVp);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Page 0 is the SuperRecommendFragment and page 1 the SuperRecommendHisFragment, which
        // matches the order of the first and second tab below.
        ViewPagerExtKt.bindFragment(viewPager, fragmentManager, this.fragments, null);
        QMUITabSegment tabSegment = (QMUITabSegment) findViewById(R.id.mTopTabSegment);
        tabSegment.reset();
        DrawableDecoration indicator = new DrawableDecoration(QMUIDisplayHelper.dp2px(this, 2), false, false, QMUIDisplayHelper.dp2px(this, 28), R.attr.qmui_config_color_blue);
        ((QMUITabSegment) findViewById(R.id.mTopTabSegment)).setIndicator(indicator);
        QMUITabBuilder tabBuilder = ((QMUITabSegment) findViewById(R.id.mTopTabSegment)).tabBuilder();
        QMUITabSegment firstSegment = (QMUITabSegment) findViewById(R.id.mTopTabSegment);
        // Uses the same type test as the title, so type 2 reads "发起申请" and any other value reads
        // "发起邀请".
        tabBuilder.setText(this.recommendType == 2 ? "发起申请" : "发起邀请");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeNormalWithTintColor(false);
        tabBuilder.skinChangeSelectedWithTintColor(false);
        int dp2Sp = QMUIDisplayHelper.sp2px(this, 16);
        int dp2Sp2 = QMUIDisplayHelper.sp2px(this, 16);
        // Both states use 16sp, so selection shows only through the bold typeface and the darker
        // #050A29 color.
        tabBuilder.setTextSize(dp2Sp, dp2Sp2);
        Typeface typeFace = Typeface.DEFAULT;
        Typeface typeFace2 = Typeface.DEFAULT_BOLD;
        tabBuilder.setTypeface(typeFace, typeFace2);
        tabBuilder.setColor(Color.parseColor("#3B3E45"), Color.parseColor("#050A29"));
        QMUITab firstTab = tabBuilder.build(this);
        firstSegment.addTab(firstTab);
        // the same builder is reused for the second tab
        QMUITabSegment secondSegment = (QMUITabSegment) findViewById(R.id.mTopTabSegment);
        // The builder keeps the first tab's style, so only this label changes; the style calls
        // that follow set identical values.
        tabBuilder.setText(this.recommendType == 2 ? "申请详情" : "邀请记录");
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
        // hand-built tabs rather than taking titles from the adapter.
        QMUITabSegment modeSegment = (QMUITabSegment) findViewById(R.id.mTopTabSegment);
        modeSegment.setMode(1);
        ((QMUITabSegment) findViewById(R.id.mTopTabSegment)).setupWithViewPager((ViewPager) findViewById(R.id.recommendVp), false);
    }
}
