package com.garvefen.healthmgr.recommend.act;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.just.agentweb.LogUtils;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.base.AdaptActivity;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.recommend.fragment.CommonRecommendFragment;

import java.util.ArrayList;
import java.util.List;

import app.adapt.AdaptUtils;
import app.popup.DrawableDecoration;
import app.support.UiHelper;
import s.x.a.j.c;

/**
 * Two-tab page of CommonRecommendFragment instances, told apart only by their "type" argument, 1
 * or 2.
 */
public final class RecommendActivity extends AdaptActivity {
    public final List<Fragment> fragments = new ArrayList<>();

    public RecommendActivity() {
        // Set in the constructor so the base size is already in place before the base activity
        // inflates the layout.
        AdaptUtils.setBaseSize(44.0F);
    }

    @Override
    public int getLayoutId() {
        return 2131558545;
    }

    @Override
    public void initData() {
    }

    @Override
    @SuppressLint("WrongConstant")
    public void initView() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
        AdaptActivity.adaptTopMargin(this, titleBar, null, 2, null);
        TitleBar titleBar2 = (TitleBar) findViewById(R.id.titleBar);
        TitleBar.setTitle$default(titleBar2, 0, null, "分享我的特权", 0, null, 27);
        List<Fragment> list = this.fragments;
        // Tab order must match the fragment order: type 1 sits under the first tab, type 2 under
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
        ViewPager viewPager = (ViewPager) findViewById(R.id.recommendVp);
        FragmentManager fragmentManager = getSupportFragmentManager();
        LogUtils.r(viewPager, fragmentManager, this.fragments, null, 4);
        QMUITabSegment tabSegment = (QMUITabSegment) findViewById(R.id.mTopTabSegment);
        // Clears any existing tabs so the two added below are the only ones.
        tabSegment.k();
        DrawableDecoration indicator = new DrawableDecoration(c.a(this, 2), false, false, c.a(this, 28), 2130970371);
        ((QMUITabSegment) findViewById(R.id.mTopTabSegment)).setIndicator(indicator);
        s.x.a.k.h.c tabBuilder = ((QMUITabSegment) findViewById(R.id.mTopTabSegment)).m();
        QMUITabSegment firstSegment = (QMUITabSegment) findViewById(R.id.mTopTabSegment);
        // The builder is shared, so every field set for the first tab stays set for the second
        // unless it is written again.
        tabBuilder.q = "好友推荐";
        tabBuilder.e = false;
        tabBuilder.g = false;
        tabBuilder.h = false;
        // Both sizes are 16, so normal and selected tab text are the same size and only the
        // typeface changes between the two states.
        int dp2Sp = c.f(this, 16);
        int dp2Sp2 = c.f(this, 16);
        tabBuilder.i = dp2Sp;
        tabBuilder.j = dp2Sp2;
        Typeface typeFace = Typeface.DEFAULT;
        Typeface typeFace2 = Typeface.DEFAULT_BOLD;
        tabBuilder.r = typeFace;
        tabBuilder.s_3 = typeFace2;
        tabBuilder.b(Color.parseColor("#3B3E45"), Color.parseColor("#050A29"));
        s.x.a.k.h.a firstTab = tabBuilder.a(this);
        // Tabs go straight into the segment's list; the binding at the end of this method depends
        // on two tabs lining up with two fragments.
        firstSegment.j.b.add(firstTab);
        // the same builder is reused for the second tab
        QMUITabSegment secondSegment = (QMUITabSegment) findViewById(R.id.mTopTabSegment);
        tabBuilder.q = "贵宾推荐";
        tabBuilder.e = false;
        tabBuilder.g = false;
        tabBuilder.h = false;
        int dp2Sp3 = c.f(this, 16);
        int dp2Sp4 = c.f(this, 16);
        tabBuilder.i = dp2Sp3;
        tabBuilder.j = dp2Sp4;
        Typeface typeFace3 = Typeface.DEFAULT;
        Typeface typeFace4 = Typeface.DEFAULT_BOLD;
        tabBuilder.r = typeFace3;
        tabBuilder.s_3 = typeFace4;
        tabBuilder.b(Color.parseColor("#3B3E45"), Color.parseColor("#050A29"));
        s.x.a.k.h.a secondTab = tabBuilder.a(this);
        secondSegment.j.b.add(secondTab);
        QMUITabSegment modeSegment = (QMUITabSegment) findViewById(R.id.mTopTabSegment);
        modeSegment.setMode(1);
        ((QMUITabSegment) findViewById(R.id.mTopTabSegment)).r((ViewPager) findViewById(R.id.recommendVp), false);
    }
}
