/*
 * Reacts to a new service list. It stops the pull-to-refresh, puts an upload entry in front of a
 * copy of the list, and binds that copy to the horizontal services RecyclerView with the binder
 * and the click handler. It then scrolls toward the first item whose serviceStatus is 2, 3 or 4.
 */
package com.garvefen.healthmgr.frag

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.garvefen.common.androidktx.core.bindData
import com.garvefen.common.androidktx.core.horizontal
import com.garvefen.common.androidktx.core.itemClick
import com.garvefen.common.bean.ServiceItem
import com.garvefen.healthmgr.R

class HomeFragmentInitDataObserver(val fragment: HomeFragment) :
    Observer<ArrayList<ServiceItem>> {
    override fun onChanged(data: ArrayList<ServiceItem>) {
        fragment.requireView().findViewById<SmartRefreshLayout>(R.id.homeRefresh).finishRefresh()
        var needToPosition = true
        var count = 0
        var position = 0
        // The copy keeps the observed list unchanged, but every adapter position is shifted by
        // one.
        val mutableData = ArrayList<ServiceItem>()
        //第一项是上传资料
        mutableData.add(ServiceItem(serviceName = "上传资料"))
        //不会变更原始数据
        mutableData.addAll(data)

        fragment.requireView().findViewById<RecyclerView>(R.id.rvServices).horizontal()
            .bindData(mutableData, R.layout.item_doctor_guide, HomeFragmentInitDataBinder(this,mutableData))
            .itemClick(HomeFragmentInitDataItemClick(this))

        // count is 1-based. For example, with [upload, status 1, status 3, status 2], position
        // becomes 3 and the list scrolls to index 2.
        mutableData.forEach {
            count++
            if (needToPosition && (it.serviceStatus == 2 || it.serviceStatus == 3 || it.serviceStatus == 4)) {
                //记录第一个状态为2、3、4的Item位置（从1开始）
                position = count
                needToPosition = false
            }
        }
        // A position of 0 (no match), 1 or 2 leaves the scroll unchanged.
        if (position > 2)
            fragment.requireView().findViewById<RecyclerView>(R.id.rvServices)
                //滑动到该Item
                .smoothScrollToPosition(position - 1)
    }
}
