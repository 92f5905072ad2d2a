/*
 * Smoothly scrolls the home NestedScrollView vertically to the emitted value, which is cast to
 * Float as dp. For example, 100F scrolls to 100 dp converted to pixels.
 */
package com.garvefen.healthmgr.frag

import androidx.core.widget.NestedScrollView

import com.blankj.utilcode.util.ConvertUtils
import com.garvefen.healthmgr.R

/**
 * 滚动
 */
class ScrollOffsetRunnable(private val owner: ScrollObserver, private val value: Any?) :Runnable{
    override fun run() {
        val mScroll = owner.fragment.requireView().findViewById<NestedScrollView>(R.id.mScroll)
        mScroll.smoothScrollTo(0,ConvertUtils.dp2px(value as Float))
    }
}
