/*
 * Handles taps on the horizontal service-project list. Guests get an upgrade prompt whose confirm
 * button leads to purchase. Other users open ProjectDetailsActivity for the tapped project, but
 * only while the fragment still has an activity.
 */
package com.garvefen.healthmgr.frag

import android.content.Context
import android.content.Intent

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.garvefen.common.androidktx.core.toBundle
import com.garvefen.common.util.MDialog
import com.garvefen.common.vm.AppVm
import com.garvefen.common.vm.ProjectVM
import com.garvefen.healthmgr.act.ProjectDetailsActivity

/**
 * 服务项目
 */
class ProjectItemClick(private val owner: ProjectDataObserver):(List<ProjectVM.ItemListBean>,RecyclerView.ViewHolder,Int)->Unit {
    override fun invoke(p1: List<ProjectVM.ItemListBean>, p2: RecyclerView.ViewHolder, i: Int) {
        // The prompt needs a non-null status flagged as guest. Returning here means no details
        // screen opens behind the dialog.
        if (AppVm.customerStatus.value!=null && AppVm.customerStatus.value?.guest!!){
            MDialog.tip(owner.fragment.context, "\u5c0a\u656c\u7684\u5609\u5bbe\u60a8\u597d", "\u8be5\u670d\u52a1\u4e3a\u6a59\u674f\u4eb2\u60c5\u4f1a\u5458\u4e13\u5c5e\uff0c\u70b9\u51fb\u5347\u7ea7\u5373\u53ef\u4eab\u53d7\u66f4\u591a", "", "\u5347\u7ea7\u4f1a\u5458", ProjectItemVipCallback())
            return
        }
        val activity: FragmentActivity? = owner.fragment.activity
        if (activity != null) {
            val context: Context = activity
            val intent = Intent(context, ProjectDetailsActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The details screen receives the project's name under "title" and its projectId under
            // "project_id".
            intent.putExtras(arrayOf(Pair("title",p1[i].projectName),Pair("project_id",p1[i].projectId)).toBundle()!!)
            context.startActivity(intent)
        }
    }
}
