/*
 * Binds one service-project cell. It loads the cover image with corners rounded by 8 dp converted
 * to pixels and puts the project name in the text view.
 */
package com.garvefen.healthmgr.frag

import android.widget.ImageView
import android.widget.TextView

import com.lxj.easyadapter.ViewHolder
import com.garvefen.common.androidktx.core.load
import com.blankj.utilcode.util.ConvertUtils
import com.garvefen.common.vm.ProjectVM
import com.garvefen.healthmgr.R

/**
 * 服务项目
 */
class ProjectItemBinder(private val owner: ProjectDataObserver) :(ViewHolder, ProjectVM.ItemListBean, Int)->Unit{
    override fun invoke(p1: ViewHolder, t: ProjectVM.ItemListBean, index: Int) {
        p1.getView<ImageView>(R.id.mIv)
            .load(t.coverImage, roundRadius = ConvertUtils.dp2px(8F))
        p1.getView<TextView>(R.id.name).text = "${t.projectName}"
    }
}
