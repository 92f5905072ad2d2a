/*
 * Builds the bottom section of an article detail page for a QMUI continuous nested scroll layout:
 * a 40dp tab header inflated from a layout, with a ViewPager as the content. The two onCreate
 * hooks fill the lateinit fields, and only after they have run can the companion setup attach the
 * adapter, the indicator and the tabs.
 */
package com.garvefen.healthmgr.community.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedBottomDelegateLayout
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment
import com.qmuiteam.qmui.widget.tab.QMUITabSegment
import com.garvefen.healthmgr.R
import app.popup.DrawableDecoration
import com.qmuiteam.qmui.util.QMUIDisplayHelper

/**
 * 文章详情底部 tabView
 */

public class ArticleBottomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttrs: Int = 0
) : QMUIContinuousNestedBottomDelegateLayout(context, attrs, defStyleAttrs) {
    /**
     * Assigned in onCreateContentView; because it is lateinit, reading it before that call throws.
     */
    lateinit var viewPager: ArticleViewPager
    /**
     * Assigned in onCreateHeaderView from the inflated header.
     */
    lateinit var tabSegment: QMUITabSegment

    public companion object {
        /**
         * Builds one tab for each entry of pageTitles and hands fragments and titles to the pager
         * adapter. The text sizes for the normal and selected states both default to 16sp, since
         * padding and padding2 are passed to setTextSize.
         */
        @JvmStatic @JvmOverloads fun setupViewPagerAndTabs(
            v: ArticleBottomView,
            fragmentManager: FragmentManager,
            fragments: List<Fragment>,
            pageTitles: List<String>,
            normalColor: Int = Color.parseColor("#9092A5"),
            selectedColor: Int = Color.parseColor("#242323"),
            padding: Int = QMUIDisplayHelper.sp2px(v.context, 16),
            padding2: Int = QMUIDisplayHelper.sp2px(v.context, 16)
        ) {
            // 设置ViewPager的适配器
            val adapter = CustomFragmentPagerAdapter(
                fragmentManager, fragments, pageTitles
            )
            v.viewPager.adapter = adapter

            // 设置指示器
            val decoration = DrawableDecoration(QMUIDisplayHelper.dp2px(v.context, 2), false, false, QMUIDisplayHelper.dp2px(v.context, 16),
                R.attr.qmui_config_color_blue)
            v.tabSegment.setIndicator(decoration)
            // 添加Tab项
            val tabBuilder = (v.tabSegment as QMUIBasicTabSegment).tabBuilder()
            (v.tabSegment as QMUIBasicTabSegment).reset()
            // The reset above clears earlier tabs, so calling setup again does not add duplicates.
            // The single builder is set up fully on each pass before build, so every tab gets the
            // same style with its own title.
            for (title in pageTitles) {
                tabBuilder.setText(title)
                tabBuilder.setDynamicChangeIconColor(false)
                tabBuilder.setIconPosition(1)
                tabBuilder.skinChangeNormalWithTintColor(false)
                tabBuilder.skinChangeSelectedWithTintColor(false)
                tabBuilder.setTextSize(padding, padding2)
                tabBuilder.setColorAttr(0, 0)
                tabBuilder.setColor(normalColor, selectedColor)
                val item = tabBuilder.build(v.context)
                (v.tabSegment as QMUIBasicTabSegment).addTab(item)
            }

            // The setupWithViewPager call below passes false, so the tabs built above are kept
            // rather than rebuilt from the adapter's titles.
            v.tabSegment.setMode(0)
            // 关联QMUITabSegment和ViewPager
            v.tabSegment.setupWithViewPager(v.viewPager, false)
        }
    }

    /**
     * Header height and sticky height are both 40dp, so the whole tab bar stays pinned while the
     * content scrolls.
     */
    override fun getHeaderHeightLayoutParam(): Int {
        return QMUIDisplayHelper.dp2px(context, 40)
    }

    override fun getHeaderStickyHeight(): Int {
        return QMUIDisplayHelper.dp2px(context, 40)
    }

    override fun onCreateContentView(): View {
        viewPager = ArticleViewPager(context)
        // A ViewPager that hosts fragments needs a view id, so a unique one is generated here.
        viewPager.id = View.generateViewId()
        // Keeps up to five pages on each side of the current one alive, so their fragments are not
        // recreated.
        viewPager.offscreenPageLimit = 5
        return viewPager
    }

    override fun onCreateHeaderView(): View {
        var v = LayoutInflater.from(context).inflate(2131558649, null, false)
        // The inflated header must contain articleTabSegment as a QMUITabSegment, or this
        // assignment fails.
        tabSegment = v.findViewById(R.id.articleTabSegment)
        return v
    }
}
