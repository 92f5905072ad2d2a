/*
 * Opens a project's web page from the project list. It passes the tapped record's title, project
 * id and cover image, together with the session user's nowId, to BarFloatWebActivity.launch, along
 * with fixed values for the remaining arguments.
 */
package app.health.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garvefen.common.bean.User
import com.garvefen.healthmgr.act.BarFloatWebActivity
import com.garvefen.healthmgr.healthProject.act.ProjectListActivity
import com.garvefen.healthmgr.healthProject.bean.NetProjectListBean
import app.vm.coroutine.AppSession
import com.chad.library.adapter.base.listener.OnItemClickListener

class ProjectItemClickListener(private val activity: ProjectListActivity) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        val defaultFlag = ProjectListActivity.DEFAULT_FLAG

        // The adapter must hold NetProjectListBean.Record items; any other type makes this cast
        // throw.
        val item: NetProjectListBean.Record = adapter.data[position] as NetProjectListBean.Record

        // The user is read from the session at tap time, not when the listener is created.
        val user: User? = AppSession.userData.value
        // A null user puts the text "null" into customerId.
        BarFloatWebActivity.Companion.launch(
            item.title, "https://web.wellness.example/healthproject?projectId=${item.projectId}&customerId=${user?.nowId}",
            item.smallCoverImage, null, 0, null, false, 1, activity
        )
    }
}
