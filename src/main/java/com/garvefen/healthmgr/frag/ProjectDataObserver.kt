/*
 * Renders the home page's project section each time a ProjectDefaultDataBean arrives. It ends the
 * pull-to-refresh, then fills the banner, the horizontal service-project list and the three-column
 * "my projects" grid. Each list gets a binder and a click handler that hold this observer and
 * reach the fragment through its public field. Every view is looked up again through requireView,
 * so the fragment must have a view when data is delivered.
 */
package com.garvefen.healthmgr.frag

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.garvefen.common.adapter.NewBanner
import com.garvefen.common.androidktx.core.bindData
import com.garvefen.common.androidktx.core.gone
import com.garvefen.common.androidktx.core.horizontal
import com.garvefen.common.androidktx.core.itemClick
import com.garvefen.common.androidktx.core.vertical
import com.garvefen.common.androidktx.core.visible
import com.garvefen.common.bean.BannerBean
import com.garvefen.common.vm.ProjectVM
import com.garvefen.healthmgr.R
import com.youth.banner.indicator.CircleIndicator

/**
 * 项目管理
 */
class ProjectDataObserver(val fragment: HomeFragment) :Observer<ProjectVM.ProjectDefaultDataBean>{
    override fun onChanged(t: ProjectVM.ProjectDefaultDataBean) {
        // Finishing the refresh comes first, so the spinner stops even when every list ends up
        // empty.
        fragment.requireView().findViewById<SmartRefreshLayout>(R.id.homeRefresh).finishRefresh()
        //轮播图
        val bannerList = arrayListOf<BannerBean>()
        if (!t.bannerList.isNullOrEmpty()) {
            bannerList.addAll(t.bannerList!!)
        }
        // With banners, the view is shown, given a circle indicator and a fresh adapter, set to
        // rotate every 5000 ms, and started.
        if (bannerList.size>0){
            fragment.requireView().findViewById<NewBanner>(R.id.banner_project_management).visible()
            fragment.requireView().findViewById<NewBanner>(R.id.banner_project_management)
                .setIndicator(CircleIndicator(fragment.context))
            fragment.requireView().findViewById<NewBanner>(R.id.banner_project_management)
                .adapter = fragment.ImageAdapter(false, bannerList)
            fragment.requireView().findViewById<NewBanner>(R.id.banner_project_management).setDelayTime(5000)
            fragment.requireView().findViewById<NewBanner>(R.id.banner_project_management).start()
        } else {
            // Without banners, the view is hidden but still gets an adapter over the empty list.
            // That replaces any banners left from an earlier emission.
            fragment.requireView().findViewById<NewBanner>(R.id.banner_project_management).gone()
            fragment.requireView().findViewById<NewBanner>(R.id.banner_project_management)
                .adapter = fragment.ImageAdapter(false, bannerList)
        }
        //服务项目
        fragment.requireView().findViewById<RecyclerView>(R.id.rv_project_management)
            .horizontal().bindData(t.projectList ?: arrayListOf(), R.layout.adapter_project_item,ProjectItemBinder(this))
            .itemClick(ProjectItemClick(this))
        //我的项目
        val classList = arrayListOf<ProjectVM.ProjectClassBean>()
        // A null classList is treated as empty.
        classList.addAll(t.classList ?: arrayListOf())
        // One empty bean is always appended, and the binder and click handler treat it as the add
        // tile. For example, two classes give three cells, and the third one opens the project
        // list.
        classList.add(ProjectVM.ProjectClassBean())
        // The grid has three columns and is rebound from scratch on every emission.
        fragment.requireView().findViewById<RecyclerView>(R.id.rv_project_my)
            .vertical(3).bindData(classList, R.layout.adapter_project_my,ProjectClassBinder(this))
            .itemClick(ProjectClassClick(this))
    }
}
