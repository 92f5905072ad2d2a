/*
 * On any message, posts a RefreshRunnable to the home refresh layout, so the auto refresh runs
 * later from the main thread's queue.
 */
package com.garvefen.healthmgr.frag

import androidx.lifecycle.Observer

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.garvefen.healthmgr.R

/**
 * 消息:刷新页面
 */
class RefreshObserver(val fragment: HomeFragment) :Observer<Any?>{
    override fun onChanged(t: Any?) {
        fragment.requireView().findViewById<SmartRefreshLayout>(R.id.homeRefresh).post(RefreshRunnable(this))
    }
}
