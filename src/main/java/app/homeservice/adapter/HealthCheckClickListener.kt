/*
 * Opens the service detail for a tapped health-check row. It sends the row's commodity id to the
 * ServiceAdapter given at construction.
 */
package app.homeservice.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.garvefen.healthmgr.homeservice.adapter.ServiceAdapter
import com.garvefen.healthmgr.homeservice.bean.HealthCheckBean

class HealthCheckClickListener(private val adapter: ServiceAdapter) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Every item in the clicked list must be a HealthCheckBean, or this cast throws.
        this.adapter.openServiceDetail((adapter.data[position] as HealthCheckBean).commodityId)
    }
}
