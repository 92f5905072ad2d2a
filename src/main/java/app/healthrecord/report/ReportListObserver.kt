/*
 * Rebuilds the activity's report list from the result of a list request. For a Resource whose
 * status ordinal is 0, each record adds a header row with its formatted release time, followed by
 * a report row holding the record, to activity.items. The empty view is then shown or removed, the
 * adapter gets the whole list, and load-more is ended once a page comes back short.
 */
package app.healthrecord.report

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.garvefen.common.network.model.Resource
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.healthRecord.act.HealthReportsActivity
import com.garvefen.healthmgr.healthRecord.bean.ServiceReportListBean
import com.garvefen.healthmgr.healthRecord.bean.ServiceUiItemBean
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ConvertUtils

class ReportListObserver(private val activity: HealthReportsActivity) : Observer<Any> {
    override fun onChanged(o: Any?) {
        val resources = o as Resource<*>
        // Only the status with ordinal 0 is handled, and any other status leaves the list
        // untouched.
        when (resources.status.ordinal) {
            0 -> {
                val data = resources.data as ServiceReportListBean?
                if (data != null) {
                    // A full page means more may follow. With a pageSize of 10, 10 records keep
                    // loading true, while 7 records set it false.
                    activity.loading = data.records.size >= activity.pageSize
                    for (summary in data.records) {
                        // items is never cleared here, so each page's rows are appended after
                        // those from earlier pages.
                        activity.items.add(
                            ServiceUiItemBean(
                                0,
                                TimeUtils.millis2String(summary.releaseLongTime, "yyyy-MM-dd HH:mm"), null, false
                            )
                        )
                        activity.items.add(ServiceUiItemBean(1, "", summary, false))
                    }
                }
                // This is checked after appending, so the empty view shows only when no page so
                // far has produced rows, including when data is null.
                if (activity.items.size == 0) {
                    //空数据布局
                    val emptyView = LayoutInflater.from(activity)
                        .inflate(2131558647, activity.findViewById<RecyclerView>(R.id.checkItemRv), false)
                    val imgLp = emptyView.findViewById<ImageView>(R.id.imgEmpty).layoutParams as ViewGroup.MarginLayoutParams
                    // The 80dp top margin is converted to pixels for the device's density.
                    imgLp.topMargin = ConvertUtils.dp2px(80f)
                    emptyView.findViewById<ImageView>(R.id.imgEmpty).layoutParams = imgLp
                    emptyView.findViewById<ImageView>(R.id.imgEmpty).setImageResource(2131231081)
                    emptyView.findViewById<TextView>(R.id.tvEmptyTip).text = "暂无服务报告"
                    activity.adapter.setEmptyView(emptyView)
                } else {
                    activity.adapter.removeEmptyView()
                }
                // The adapter is given the whole accumulated list, not just the new page.
                activity.adapter.setList(activity.items)
                if (!activity.loading) {
                    // Load-more is ended only after a short page, which is when loading was set
                    // false above.
                    activity.adapter.loadMoreModule.loadMoreEnd(true)
                }
            }
        }
    }
}
