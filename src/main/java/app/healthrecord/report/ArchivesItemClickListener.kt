/*
 * Handles taps on the health archives list, which mixes detail rows (itemType 1) and title rows
 * (itemType 2). A detail row logs a tracking event and opens one of two screens. If its item has
 * more than one record, it opens HealthCheckItemActivity with the name, id and the year and month
 * taken from the title. Otherwise it opens HealthNormExplainActivity with the archive ids. A title
 * row is expanded in place: the items stored for that title in activity.archivesMap replace it in
 * activity.checkItems, and the adapter is reloaded.
 */
package app.healthrecord.report

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garvefen.common.androidktx.core.toBundle
import com.garvefen.healthmgr.healthRecord.act.HealthArchivesActivity
import com.garvefen.healthmgr.healthRecord.act.HealthCheckItemActivity
import com.garvefen.healthmgr.healthRecord.act.HealthNormExplainActivity
import com.garvefen.healthmgr.healthRecord.bean.HealthCheckItemBean
import app.vm.coroutine.AppSession
import com.chad.library.adapter.base.listener.OnItemClickListener

class ArchivesItemClickListener(private val activity: HealthArchivesActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val defaultIndex = HealthArchivesActivity.defaultIndex
        val info = adapter.data[position] as HealthCheckItemBean
        if (info.itemType == 1) {
            AppSession.trackBuriedPoint("mine_health_data_click", 2, "health_report_page")
            if (info.itemBean!!.times > 1) {
                // The title must look like year/month. split[0] becomes the year and split[1] the
                // month, and a title without "/" makes split[1] throw.
                val split = info.titleName!!.split("/")
                val pairs = arrayOf(
                    "titleName" to info.itemBean!!.itemName,
                    "itemId" to info.itemBean!!.itemId,
                    "month" to split[1],
                    "year" to split[0]
                )
                val intent = Intent(activity, HealthCheckItemActivity::class.java)
                if ((intent as Any) !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // 将参数打包为 Bundle
                val bundle: Bundle = pairs.toBundle()!!
                intent.putExtras(bundle)
                activity.startActivity(intent)
            } else {
                // With a single record, only the archive ids are passed on.
                val pairs = arrayOf("archiveIds" to info.itemBean!!.archiveIds)
                val intent = Intent(activity, HealthNormExplainActivity::class.java)
                if ((intent as Any) !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                val bundle: Bundle = pairs.toBundle()!!
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        } else if (info.itemType == 2) {
            val itemBeans: MutableList<HealthCheckItemBean> = ArrayList()
            // Builds the hidden rows under this title; only the last one gets marginBottomState = true.
            activity.archivesMap.get(info.titleName)!!.forEachIndexed { index, item ->
                itemBeans.add(HealthCheckItemBean(itemType = 1, titleName = info.titleName, itemBean = item, marginBottomState = index == activity.archivesMap.get(info.titleName)!!.size - 1))
            }
            // Inserting after the title before removing it keeps indices valid. Example: a title
            // at 4 with three rows puts them at 5..7, and removeAt(4) then shifts them to 4..6.
            activity.checkItems.addAll(position + 1, itemBeans)
            activity.checkItems.removeAt(position)
            // setList replaces the adapter's whole data set with checkItems, so the expansion
            // appears at once.
            activity.adapter.setList(activity.checkItems)
        }
    }
}
