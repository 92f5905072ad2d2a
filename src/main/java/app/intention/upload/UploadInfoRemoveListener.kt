/*
 * Deletes the tapped row's entry from the activity's uploadFiles by id and tells the adapter to
 * redraw.
 */
package app.intention.upload

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.garvefen.healthmgr.intention.act.UploadInformationActivity
import com.garvefen.healthmgr.intention.bean.UploadFileBean

internal class UploadInfoRemoveListener(private val activity: UploadInformationActivity) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        UploadInformationActivity.flag

        val id = (adapter.data[position] as UploadFileBean).id
        ((activity.uploadFiles).iterator()).run {
            // The iterator's own remove lets the list shrink during the loop without a
            // ConcurrentModificationException. Every entry with the same id is dropped, and each
            // removal triggers a full refresh.
            while (hasNext()) {
                if (next().id == id) {
                    remove()
                    activity.adapter.notifyDataSetChanged()
                }
            }
        }
    }

}
