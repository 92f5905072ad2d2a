package app.health.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garvefen.common.bean.User
import com.garvefen.healthmgr.act.BarFloatWebActivity
import com.garvefen.healthmgr.healthProject.act.ProjectListActivity
import com.garvefen.healthmgr.healthProject.bean.NetProjectListBean
import app.vm.coroutine.AppSession
import s.a.a.a.a.o.c

/**
 * Opens the project detail web page for the tapped record, with the current user's id in the
 * query.
 */
class ProjectItemClickListener(private val activity: ProjectListActivity) : c {

    override fun a(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        val defaultFlag = ProjectListActivity.DEFAULT_FLAG

        val item: NetProjectListBean.Record = adapter.data[position] as NetProjectListBean.Record

        val user: User? = AppSession.userInfo.get()
        // A null user puts the text "null" into customerId; the space after "customerId=" is sent
        // as it stands.
        BarFloatWebActivity.launch(
            url = "https://web.wellness.example/healthproject?projectId=${item.projectId}&customerId= ${user?.nowId}",
            title = item.title, description = item.smallCoverImage,
            type = 1, context = activity
        )
    }
}
