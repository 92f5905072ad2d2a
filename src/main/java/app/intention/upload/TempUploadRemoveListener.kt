/*
 * Removes a tapped child entry from the activity's uploadFiles list by matching the row's id, then
 * refreshes the adapter.
 */
package app.intention.upload

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.garvefen.healthmgr.intention.act.TempUploadActivity
import com.garvefen.healthmgr.intention.bean.UploadFileBean

internal class TempUploadRemoveListener(private val activity: TempUploadActivity) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        TempUploadActivity.emptyFlag
        val id = (adapter.data[position] as UploadFileBean).id
        ((activity.uploadFiles).iterator()).run {
            // The scan runs to the end instead of stopping at the first hit, so every entry
            // sharing the id is removed and notifyDataSetChanged runs once per removal.
            while (hasNext()) {
                if (next().id == id) {
                    remove()
                    activity.adapter.notifyDataSetChanged()
                }
            }
        }
    }

}
