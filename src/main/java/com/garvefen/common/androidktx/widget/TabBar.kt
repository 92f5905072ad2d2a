/*
 * Builds an equal-width row of TextViews, one per Tab, on top of ShapeLinearLayout, so the shape
 * attributes apply to it too. All selection goes through selectTab: a listener may veto it, every
 * tab is restyled and any bound pager is moved to the new page. Page changes from the pager call
 * selectTab, and its equality check stops the loop. Call setupWithViewPager before setTabs so the
 * first selection also reaches the pager.
 */
package com.garvefen.common.androidktx.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ConvertUtils

/**
 * Bottom tab bar: one equal-width tab per Tab (icon over text); the selected tab shows its selected
 * icon and color. Layout attrs tb_selectedColor, tb_normalColor, tb_iconSize, tb_textSize.
 */
class TabBar @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    ShapeLinearLayout(context, attributeSet, defStyleAttr) {

    data class Tab(var text: String? = "", var normalIcon: Drawable? = null, var selectedIcon: Drawable? = null)

    var selectedColor = Color.RED
    var normalColor = Color.BLACK
    var iconSize = ConvertUtils.dp2px(20f)
    var textSize = ConvertUtils.sp2px(14f)
    /**
     * -1 means no tab is selected.
     */
    var tabIndex = -1
        private set
    private var tabs = listOf<Tab>()
    private var tabChangeListener: ((index: Int) -> Boolean)? = null
    private var pager: ViewPager? = null

    init {
        val a = XmlAttrs(context, attributeSet, "tb_selectedColor", "tb_normalColor", "tb_iconSize", "tb_textSize")
        // Each attribute overrides its default, and dimension values are in pixels.
        selectedColor = a.color("tb_selectedColor", selectedColor)
        normalColor = a.color("tb_normalColor", normalColor)
        iconSize = a.dimen("tb_iconSize", iconSize)
        textSize = a.dimen("tb_textSize", textSize)
        a.recycle()
        orientation = HORIZONTAL
    }

    /** Builds the tabs; tabChangeListener may veto a selection by returning false. */
    fun setTabs(tabs: List<Tab>, defSelectFirst: Boolean = true, tabChangeListener: ((index: Int) -> Boolean)? = null): TabBar {
        this.tabs = tabs
        this.tabChangeListener = tabChangeListener
        removeAllViews()
        // Resetting to -1 keeps the same-index check in selectTab from skipping selectTab(0) on a
        // rebuild.
        tabIndex = -1
        tabs.forEachIndexed { i, tab ->
            addView(TextView(context).apply {
                gravity = Gravity.CENTER
                text = tab.text
                compoundDrawablePadding = ConvertUtils.dp2px(2f)
                // textSize already holds pixels, so it is applied with the PX unit.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
                setOnClickListener { selectTab(i) }
            }, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            // The view is added first, so child i exists when applyTab looks it up by the same
            // index; removeAllViews above keeps child and tab indexes equal.
            applyTab(i, false)
        }
        if (defSelectFirst && tabs.isNotEmpty()) selectTab(0)
        return this
    }

    private fun applyTab(i: Int, selected: Boolean) {
        val tv = getChildAt(i) as TextView
        // setCompoundDrawables needs drawables that already have bounds, so the icon is sized to
        // an iconSize square; a null icon leaves the tab with no icon.
        val icon = (if (selected) tabs[i].selectedIcon else tabs[i].normalIcon)?.mutate()?.apply { setBounds(0, 0, iconSize, iconSize) }
        tv.setCompoundDrawables(null, icon, null, null)
        tv.setTextColor(if (selected) selectedColor else normalColor)
    }

    fun selectTab(index: Int) {
        // Re-selecting the current tab, or an index with no tab such as page 4 with three tabs,
        // does nothing.
        if (index == tabIndex || index !in tabs.indices) return
        // Only an explicit false vetoes the selection; a missing listener or true lets it go
        // ahead.
        if (tabChangeListener?.invoke(index) == false) return
        tabIndex = index
        tabs.indices.forEach { applyTab(it, it == index) }
        // This fires onPageSelected, which calls selectTab with the same index and returns at the
        // first check.
        pager?.currentItem = index
    }

    /** Keeps the selected tab and the pager's page in step. */
    fun setupWithViewPager(pager: ViewPager) {
        this.pager = pager
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = selectTab(position)
        })
    }
}
