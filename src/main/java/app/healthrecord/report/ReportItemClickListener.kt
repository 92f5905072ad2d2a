/*
 * Handles taps on rows of the health report list, acting only on rows of itemType 1. A tap is
 * logged with the report id, and an unread report is marked read and its row redrawn. A type 0
 * report then opens the service report detail screen, and any other type is loaded by giving a
 * ServiceSummarySource result to the activity ViewModel's string LiveData.
 */
package app.healthrecord.report

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garvefen.common.androidktx.core.toBundle
import com.garvefen.healthmgr.healthRecord.act.HealthReportsActivity
import com.garvefen.healthmgr.healthRecord.act.HealthServiceReportDetailActivity
import com.garvefen.healthmgr.healthRecord.bean.ServiceUiItemBean
import app.healthrecord.source.ServiceSummarySource
import app.vm.coroutine.AppSession
import com.chad.library.adapter.base.listener.OnItemClickListener

class ReportItemClickListener(private val activity: HealthReportsActivity) : OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val itemData = adapter.data[position] as ServiceUiItemBean
        // Type 0 rows are the date headers that ReportListObserver builds with a null itemBean, so
        // only type 1 rows can safely force-unwrap itemBean below.
        if (itemData.itemType == 1) {
            AppSession.trackBuriedPoint(
                "mine_health_report_item_click",
                2,
                "mine_health_report_detail_page",
                "{\"reportId\":" + itemData.itemBean!!.reportId + "}"
            )
            if (itemData.itemBean!!.readFlag != 1) {//未读
                // The flag is changed on the item object held by the adapter, so redrawing this
                // one row shows it as read without reloading the list.
                itemData.itemBean!!.readFlag = 1
                adapter.notifyItemChanged(position)
            }
            if (itemData.itemBean!!.reportType == 0) {//服务报告
                val pairs = arrayOf<Pair<String, Any?>>(Pair("reportId", itemData.itemBean!!.reportId))
                val intent = Intent(activity, HealthServiceReportDetailActivity::class.java)
                if ((intent as Any) !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                val bundle: Bundle? = pairs.toBundle()
                intent.putExtras(bundle!!)
                activity.startActivity(intent)
            } else {//其他报告经 ViewModel 加载
                // Other report types are loaded through the activity's ViewModel by adding a
                // summary source to its string LiveData.
                val model = activity.viewModel
                model.stringLiveData.setSource(
                    ServiceSummarySource(
                        model.getRepository(),
                        itemData.itemBean!!.reportId
                    ).result
                )
            }
        }
    }
}
