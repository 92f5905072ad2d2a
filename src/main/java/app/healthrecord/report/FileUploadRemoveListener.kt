/*
 * Removes an uploaded file from the activity's upload list when a child view in an adapter row is
 * clicked. The clicked row's id is compared with every entry of activity.uploadFiles, and each
 * match is dropped and the activity's adapter is refreshed.
 */
package app.healthrecord.report

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garvefen.healthmgr.healthRecord.act.HealthFileUploadActivity
import com.garvefen.healthmgr.intention.bean.UploadFileBean
import com.chad.library.adapter.base.listener.OnItemChildClickListener

class FileUploadRemoveListener(private val activity: HealthFileUploadActivity) : OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val item: UploadFileBean = adapter.data[position] as UploadFileBean
        val fileId = item.id
        val it: MutableIterator<UploadFileBean> = activity.uploadFiles.iterator()
        while (it.hasNext()) {
            if (it.next().id == fileId) {
                // Removing through the iterator lets entries be dropped during the loop, and every
                // entry with the same id is removed, not only the first.
                it.remove()
                activity.getAdapter().notifyDataSetChanged()
            }
        }
    }
}
