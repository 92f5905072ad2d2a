/*
 * Previews a file from the schedule detail list when it is tapped, choosing the viewer by the
 * suffix of its network path. Only items in state 2 react. The path then opens an image popup, an
 * audio player dialog or a generic document opener, checked in that order.
 */
package app.intention.upload

import android.view.View
import app.support.UiHelper
import app.web.action.DocumentOpener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.PopupInfo
import com.garvefen.healthmgr.intention.act.IntentionScheduleDetailActivity
import com.garvefen.healthmgr.intention.bean.UploadFileBean
import com.garvefen.healthmgr.record.AudioPlayerDialog

internal class ScheduleFileClickListener(private val activity: IntentionScheduleDetailActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        IntentionScheduleDetailActivity.NO_FLAG
        val fileBean = adapter.data[position] as UploadFileBean

        // Items in any state other than 2 ignore the tap, and a null fileNetPath also does nothing
        // because of the safe call below.
        if (fileBean.state == 2) {
            (adapter.data[position] as UploadFileBean).fileNetPath?.run {
                // The suffix checks are case-sensitive, so a path ending in .JPG matches neither
                // list and falls through to DocumentOpener with the item's fileName.
                if (
                    endsWith(".jpeg") ||
                    endsWith(".jpg") ||
                    endsWith(".png") ||
                    endsWith(".bmp")
                ) {
                    UiHelper.loadImageInto(XPopup.Builder(activity), null, this, false)
                } else if (
                    endsWith(".mp3") ||
                    endsWith(".amr") ||
                    endsWith(".m4a")
                ) {
                    AudioPlayerDialog(activity, this).apply { popupInfo = PopupInfo() }.show()
                } else {
                    DocumentOpener.open(activity, this, (adapter.data[position] as UploadFileBean).fileName)
                }
            }
        }
    }

}
