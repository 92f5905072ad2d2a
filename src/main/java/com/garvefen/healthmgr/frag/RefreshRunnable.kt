/*
 * Starts the home SmartRefreshLayout's auto refresh, looking up the view through the observer's
 * fragment when the post runs.
 */
package com.garvefen.healthmgr.frag

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.garvefen.healthmgr.R

class RefreshRunnable(private val owner: RefreshObserver) :Runnable {
    override fun run() {
        owner.fragment.requireView().findViewById<SmartRefreshLayout>(R.id.homeRefresh).autoRefresh()
    }
}
