/*
 * Handles taps on the upload information list by item state. State 0 opens a bottom selection
 * dialog tied to UploadInformationOptionListener, state 2 previews the uploaded file by its
 * suffix, and other states are ignored.
 */
package app.intention.upload

import android.view.View
import app.support.UiHelper
import app.web.action.DocumentOpener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.PopupInfo
import com.garvefen.healthmgr.intention.act.UploadInformationActivity
import com.garvefen.healthmgr.intention.bean.UploadFileBean
import com.garvefen.healthmgr.intention.dialog.BottomSelectDialog
import com.garvefen.healthmgr.record.AudioPlayerDialog

internal class UploadInfoItemClickListener(private val activity: UploadInformationActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        UploadInformationActivity.flag
        // The cast requires every adapter item to be an UploadFileBean; the item is cast again
        // below because the run block looks it up by position a second time.
        val uploadFile = adapter.data[position] as UploadFileBean
        when {
            uploadFile.state == 0 -> {
                // A fresh dialog with its own PopupInfo is built on each tap, so repeated taps
                // never reuse an earlier instance.
                BottomSelectDialog(activity, UploadInformationOptionListener(activity)).apply { popupInfo = PopupInfo() }.show()
            }
            uploadFile.state == 2 -> {
                (adapter.data[position] as UploadFileBean).fileNetPath?.run {
                    // The suffix match is case-sensitive and tests image first, then audio. A path
                    // such as x/report.docx matches neither, so DocumentOpener gets the path plus
                    // the item's fileName.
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

}
