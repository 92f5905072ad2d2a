/*
 * Supplies the bottom part of a QMUI continuous nested scroll layout: a header inflated from the
 * train-series layout sitting above a paged content view. The QMUI base class calls the two create
 * methods to build header and content, and asks for the header height and sticky height. The
 * created pager is kept in articleViewPager so outside code can fill it; it stays null until
 * onCreateContentView has run.
 */
package com.garvefen.healthmgr.obratra.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedBottomDelegateLayout
import com.qmuiteam.qmui.widget.tab.QMUITabSegment
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.community.widget.ArticleViewPager
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class ShopBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : QMUIContinuousNestedBottomDelegateLayout(context, attrs, defStyleAttr) {
    /**
     * Set inside onCreateContentView, so reading it earlier gives null.
     */
    var articleViewPager: ArticleViewPager? = null

    override fun getHeaderHeightLayoutParam(): Int {
        // Header height and sticky height are both 76dp, so the header stays
        // fully visible once it sticks.
        return QMUIDisplayHelper.dp2px(context, 76)
    }

    override fun getHeaderStickyHeight(): Int {
        return QMUIDisplayHelper.dp2px(context, 76)
    }

    override fun onCreateContentView(): View {
        return ArticleViewPager(context).apply {
            articleViewPager = this
            id = View.generateViewId()
            offscreenPageLimit = 5
        }
    }

    override fun onCreateHeaderView(): View {
        // Inflated with no parent; the base layout attaches the returned header view itself.
        val view = LayoutInflater.from(context).inflate(
            R.layout.header_trainseries, null,
            false
        )
        view.findViewById<QMUITabSegment>(R.id.shopTabSegment)

        return view
    }

}
