package com.garvefen.healthmgr.recommend.act;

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
import com.garvefen.healthmgr.recommend.fragment.SuperRecommendFragment;
import com.garvefen.healthmgr.recommend.fragment.SuperRecommendHisFragment;

import java.util.ArrayList;
import java.util.List;

import app.popup.DrawableDecoration;
import app.support.UiHelper;
import s.x.a.j.c;

/**
 * Two-tab page whose labels and title depend on the "type" extra; type 2 is the apply variant, and
 * every other value, including the default 0, shows the invite variant.
 */
public final class SuperRecommendActivity extends AdaptActivity {
    public final List<Fragment> fragments = new ArrayList<>();

    /**
     * Stays -1 until initView reads the intent; it is never read before that.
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
        AdaptActivity.adaptTopMargin(this, titleBar, null, 2, null);
        // Has to be read before the title, the fragment arguments and the tab labels are set,
        // since all three depend on it.
        this.recommendType = getIntent().getIntExtra("type", 0);
        if (this.recommendType == 2) {
            ((TitleBar) findViewById(R.id.titleBar)).setTitle("为好友申请专家指导");
        } else {
            ((TitleBar) findViewById(R.id.titleBar)).setTitle("健康权益分享");
        }
        List<Fragment> list = this.fragments;
        // Both fragments get the same type, so each shows the same variant as the title.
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
        LogUtils.r(viewPager, fragmentManager, this.fragments, null, 4);
        QMUITabSegment tabSegment = (QMUITabSegment) findViewById(R.id.mTopTabSegment);
        // Clears any existing tabs so the two added below are the only ones.
        tabSegment.k();
        DrawableDecoration indicator = new DrawableDecoration(c.a(this, 2), false, false, c.a(this, 28), 2130970371);
        ((QMUITabSegment) findViewById(R.id.mTopTabSegment)).setIndicator(indicator);
        s.x.a.k.h.c tabBuilder = ((QMUITabSegment) findViewById(R.id.mTopTabSegment)).m();
        QMUITabSegment firstSegment = (QMUITabSegment) findViewById(R.id.mTopTabSegment);
        // The builder is reused for both tabs, so the second tab inherits anything it does not
        // reset.
        tabBuilder.q = this.recommendType == 2 ? "发起申请" : "发起邀请";
        tabBuilder.e = false;
        tabBuilder.g = false;
        tabBuilder.h = false;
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
        // The first tab pairs with SuperRecommendFragment, because it was added to the fragment
        // list first.
        firstSegment.j.b.add(firstTab);
        // the same builder is reused for the second tab
        QMUITabSegment secondSegment = (QMUITabSegment) findViewById(R.id.mTopTabSegment);
        tabBuilder.q = this.recommendType == 2 ? "申请详情" : "邀请记录";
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
        // The second tab pairs with SuperRecommendHisFragment; the tab order and the fragment
        // order must stay the same.
        secondSegment.j.b.add(secondTab);
        QMUITabSegment modeSegment = (QMUITabSegment) findViewById(R.id.mTopTabSegment);
        modeSegment.setMode(1);
        ((QMUITabSegment) findViewById(R.id.mTopTabSegment)).r((ViewPager) findViewById(R.id.recommendVp), false);
    }
}
