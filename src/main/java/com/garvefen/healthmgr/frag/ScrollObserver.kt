/*
 * On each message, schedules a ScrollOffsetRunnable to run 100 ms later on the scroll view and
 * passes the emitted value as the target offset.
 */
package com.garvefen.healthmgr.frag

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer

import com.garvefen.healthmgr.R

/**
 * 消息:滚动到某个位置
 */
class ScrollObserver(val fragment: HomeFragment) :Observer<Any?>{
    override fun onChanged(t: Any?) {
        val mScroll = fragment.requireView().findViewById<NestedScrollView>(R.id.mScroll)
        mScroll.postDelayed(ScrollOffsetRunnable(this,t),100)
    }
}
