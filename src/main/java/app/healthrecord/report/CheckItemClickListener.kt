/*
 * Handles taps in the health check item list. Only rows of itemType 3 react: they log a tracking
 * event and open HealthNormExplainActivity with the row's archiveIds as the only extra. Taps on
 * any other row type do nothing.
 */
package app.healthrecord.report

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garvefen.common.androidktx.core.toBundle
import com.garvefen.healthmgr.healthRecord.act.HealthCheckItemActivity
import com.garvefen.healthmgr.healthRecord.act.HealthNormExplainActivity
import com.garvefen.healthmgr.healthRecord.bean.HealthCheckProBean
import app.vm.coroutine.AppSession
import com.chad.library.adapter.base.listener.OnItemClickListener

class CheckItemClickListener(private val activity: HealthCheckItemActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val defaultValue = HealthCheckItemActivity.DEFAULT_VALUE
        // The adapter must hold HealthCheckProBean items, or this cast throws.
        val info = adapter.data[position] as HealthCheckProBean
        if (info.itemType == 3) {
            AppSession.trackBuriedPoint("mine_health_item_detail_click", 2, "mine_health_item_detail_page")
            val pairs = arrayOf("archiveIds" to info.archiveIds)
            val intent = Intent(activity, HealthNormExplainActivity::class.java)
            if ((intent as Any) !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // 将参数打包为 Bundle
            val bundle: Bundle = pairs.toBundle()!!
            // The extra is stored under the key "archiveIds".
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }
}
