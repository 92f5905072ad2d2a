/*
 * Appointment order manager with four tabs, each backed by a fragment page in a ViewPager.
 * initView builds the pages in tab order and binds them to the pager through the support fragment
 * manager. It then clears the QMUI tab segment, adds one styled tab per title and links the
 * segment to the pager. initData is empty, and getContext throws if read before initView stores
 * the activity as the context.
 */
package com.garvefen.healthmgr.homeservice.act;

import com.garvefen.common.androidktx.core.ViewPagerExtKt;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.act.AdaptActivity;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.fragment.AppointOrdersFragment;
import com.garvefen.healthmgr.homeservice.fragment.AppointOrdersTwoFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import app.support.UiHelper;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;

public final class ReservationManagerActivity extends AdaptActivity {
    public Context context;
    /**
     * Titles line up with fragments by index, so title i labels page i; both lists hold four
     * entries.
     */
    public final ArrayList<String> tabTitles = CollectionsKt.arrayListOf(new String[]{"全部", "进行中", "待评价", "预约中"});
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    @RequiresApi(24)
    public void initView() {
        TitleBar title_bar = (TitleBar) findViewById(R.id.title_bar);
        Intrinsics.checkNotNullExpressionValue(title_bar, "title_bar");
        adaptTopMargin(title_bar, null);
        Intrinsics.checkNotNullParameter(this, "<set-?>");
        // Stored before the tab code runs, because getContext is used below for sp conversion and
        // for building tabs.
        this.context = this;
        // Pages 0 to 2 are AppointOrdersFragment with argument 0, 1 and 2; page 3 is
        // AppointOrdersTwoFragment with queryType 3 in its arguments.
        this.fragments.add(AppointOrdersFragment.newInstance(0));
        this.fragments.add(AppointOrdersFragment.newInstance(1));
        this.fragments.add(AppointOrdersFragment.newInstance(2));
        ArrayList<Fragment> arrayList = this.fragments;
        Bundle bundleWithInt = UiHelper.bundleWithInt("queryType", 3);
        AppointOrdersTwoFragment appointOrdersTwoFragment = new AppointOrdersTwoFragment();
        appointOrdersTwoFragment.setArguments(bundleWithInt);
        arrayList.add(appointOrdersTwoFragment);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        List fragmentList = this.fragments;
        Iterable<String> titles = this.tabTitles;
        // Normal and selected text colors differ, while both text sizes are 15sp, so only color
        // and typeface mark the selected tab.
        int normalColor = Color.parseColor("#9092A5");
        int selectColor = Color.parseColor("#242323");
        int normalTextSize = QMUIDisplayHelper.sp2px(getContext(), 15);
        int selectTextSize = QMUIDisplayHelper.sp2px(getContext(), 15);
        // The offscreen limit equals the page count, 4, so the pager keeps every page alive rather
        // than rebuilding pages on swipe.
        int viewPagerId = R.id.mViewPager;
        ((ViewPager) findViewById(viewPagerId)).setOffscreenPageLimit(fragmentList.size());
        ViewPager mViewPager = (ViewPager) findViewById(viewPagerId);
        Intrinsics.checkNotNullExpressionValue(mViewPager, "mViewPager");
        ViewPagerExtKt.bindFragment(mViewPager, supportFragmentManager, fragmentList, null);
        int tabSegmentId = R.id.mTabSegment;
        QMUIBasicTabSegment builderSegment = (QMUITabSegment) findViewById(tabSegmentId);
        Intrinsics.checkNotNull(builderSegment);
        // One builder is taken and reused; each loop pass sets every attribute again before build,
        // so all tabs share one style and each gets its own text.
        QMUITabBuilder tabBuilder = builderSegment.tabBuilder();
        QMUIBasicTabSegment resetSegment = (QMUITabSegment) findViewById(tabSegmentId);
        Intrinsics.checkNotNull(resetSegment);
        // reset clears the segment first, so the tabs added below are the only ones it holds.
        resetSegment.reset();
        for (String title : titles) {
            QMUIBasicTabSegment tabSegment = (QMUITabSegment) findViewById(R.id.mTabSegment);
            Intrinsics.checkNotNull(tabSegment);
            tabBuilder.setText(title);
            tabBuilder.setDynamicChangeIconColor(false);
            tabBuilder.setIconPosition(1);
            tabBuilder.skinChangeNormalWithTintColor(false);
            tabBuilder.skinChangeSelectedWithTintColor(false);
            tabBuilder.setTextSize(normalTextSize, selectTextSize);
            Typeface typeface = Typeface.DEFAULT;
            Typeface typeface2 = Typeface.DEFAULT_BOLD;
            // Regular typeface for unselected tabs, bold for the selected tab.
            tabBuilder.setTypeface(typeface, typeface2);
            tabBuilder.setColorAttr(0, 0);
            tabBuilder.setColor(normalColor, selectColor);
            QMUITab tab = tabBuilder.build(getContext());
            tabSegment.addTab(tab);
        }
        int modeSegmentId = R.id.mTabSegment;
        QMUIBasicTabSegment modeSegment = (QMUITabSegment) findViewById(modeSegmentId);
        Intrinsics.checkNotNull(modeSegment);
        modeSegment.setMode(0);
        QMUITabSegment pagerSegment = (QMUITabSegment) findViewById(modeSegmentId);
        Intrinsics.checkNotNull(pagerSegment);
        // Linking the segment to the pager after all tabs exist ties tab selection and page swipes
        // together.
        pagerSegment.setupWithViewPager((ViewPager) findViewById(R.id.mViewPager), false);
    }

    /**
     * Throws an uninitialized-property error if called before initView stores the context.
     */
    public final Context getContext() {
        Context currentContext = this.context;
        if (currentContext != null) {
            return currentContext;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mContext");
        throw null;
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_reservation_manager;
    }
}
