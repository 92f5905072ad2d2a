/*
 * Handles taps in the "my projects" grid. A guest customer gets an upgrade prompt, and its
 * callback leads to the purchase screen. For other users, a cell with no cover or name opens the
 * project list, and a filled cell opens ChatActivity for that class's group. Either screen opens
 * only while the fragment is attached to an activity.
 */
package com.garvefen.healthmgr.frag

import android.content.Context
import android.content.Intent

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.garvefen.common.act.ChatActivity
import com.garvefen.common.androidktx.core.toBundle
import com.garvefen.common.util.MDialog
import com.garvefen.common.vm.AppVm
import com.garvefen.common.vm.ProjectVM
import com.garvefen.healthmgr.act.ProjectListActivity

/**
 * 我的项目
 */
class ProjectClassClick(private val owner: ProjectDataObserver):(List<ProjectVM.ProjectClassBean>,RecyclerView.ViewHolder,Int)->Unit {
    override fun invoke(p1: List<ProjectVM.ProjectClassBean>, p2: RecyclerView.ViewHolder, i: Int) {
        // The guest check runs first and returns, so a guest never reaches either screen. A null
        // status counts as not a guest.
        if (AppVm.customerStatus.value!=null && AppVm.customerStatus.value?.guest!!){
            MDialog.tip(owner.fragment.context, "\u5c0a\u656c\u7684\u5609\u5bbe\u60a8\u597d", "\u8be5\u670d\u52a1\u4e3a\u6a59\u674f\u4eb2\u60c5\u4f1a\u5458\u4e13\u5c5e\uff0c\u70b9\u51fb\u5347\u7ea7\u5373\u53ef\u4eab\u53d7\u66f4\u591a", "", "\u5347\u7ea7\u4f1a\u5458", ProjectClassVipCallback())
            return
        }
        // This is the same empty test that ProjectClassBinder uses, so the cell drawn as the add
        // tile is the one that opens ProjectListActivity.
        if (p1[i].classCoverImage.isNullOrEmpty() || p1[i].className.isNullOrEmpty()) {
            val activity: FragmentActivity? = owner.fragment.activity
            if (activity != null) {
                val context: Context = activity
                val intent = Intent(context, ProjectListActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        } else {
            //聊天
            val admin = AppVm.user.value
            val activity: FragmentActivity? = owner.fragment.activity
            if (activity != null) {
                val context: Context = activity
                val intent = Intent(context, ChatActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The extras carry the group id and the current user's customer id as strings,
                // plus the class's termId. If there is no user, the member id becomes the text
                // "null".
                intent.putExtras(arrayOf(Pair("group_id","${p1[i].groupImId}"),Pair("member_id","${admin?.customer_id}"),Pair("term_id",p1[i].termId)).toBundle()!!)
                context.startActivity(intent)
            }
        }
    }
}
