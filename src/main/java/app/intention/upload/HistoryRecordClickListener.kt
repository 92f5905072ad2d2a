/*
 * Routes a tap on an upload-history row to one of two screens, chosen by the record's state, and
 * passes the record's workOrderId as the only extra either way. A record in state 0 opens
 * UploadInformationActivity after setting a static navigation marker on UploadInfoStateActivity.
 * Any other state opens IntentionScheduleDetailActivity.
 */
package app.intention.upload

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.garvefen.common.androidktx.core.toBundle
import com.garvefen.healthmgr.intention.act.IntentionScheduleDetailActivity
import com.garvefen.healthmgr.intention.act.IntentionUploadHisActivity
import com.garvefen.healthmgr.intention.act.UploadInfoStateActivity
import com.garvefen.healthmgr.intention.act.UploadInformationActivity
import com.garvefen.healthmgr.intention.bean.HistoryBean

internal class HistoryRecordClickListener(
        private val activity: IntentionUploadHisActivity
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        IntentionUploadHisActivity.NO_FLAG
        // The cast requires every adapter item to be a HistoryBean.Record; the position comes from
        // the same adapter, so it indexes that list.
        val record = adapter.data[position] as HistoryBean.Record
        if (record.state == 0) {
            // The marker is written only on this branch and before startActivity, so taps on
            // records in other states leave its earlier value unchanged.
            UploadInfoStateActivity.pendingNavigation = 1
            val intent = Intent(activity, UploadInformationActivity::class.java)
            // the target is always started as a new task
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // toBundle turns the single pair into a Bundle, so the target gets the id under the
            // key workOrderId.
            intent.putExtras(arrayOf<Pair<String, Any?>>("workOrderId" to record.workOrderId).toBundle())
            activity.startActivity(intent)
        } else {
            val intent = Intent(activity, IntentionScheduleDetailActivity::class.java)
            // the target is always started as a new task
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtras(arrayOf<Pair<String, Any?>>("workOrderId" to record.workOrderId).toBundle())
            activity.startActivity(intent)
        }
    }

}
