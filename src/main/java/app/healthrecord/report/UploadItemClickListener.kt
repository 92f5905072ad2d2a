/*
 * Handles taps in the upload grid by row state. State 0 opens a BottomSelectDialog whose callback
 * is an UploadPermissionCallback for this activity. State 2 opens the uploaded file with the same
 * extension rules as the file list. Every other state is ignored.
 */
package app.healthrecord.report

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.garvefen.healthmgr.healthRecord.act.HealthFileUploadActivity
import com.garvefen.healthmgr.intention.bean.UploadFileBean
import com.garvefen.healthmgr.intention.dialog.BottomSelectDialog
import com.garvefen.healthmgr.record.AudioPlayerDialog
import app.support.UiHelper
import app.web.action.DocumentOpener
import com.chad.library.adapter.base.listener.OnItemClickListener

class UploadItemClickListener(private val activity: HealthFileUploadActivity) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        val defaultValue = HealthFileUploadActivity.DEFAULT_VALUE
        val bean = adapter.data[position] as UploadFileBean
        // The row's state alone picks the action; the tapped view is not used.
        when(bean.state){ 
            0 -> {
                //上传文件
                val dialog: BasePopupView = BottomSelectDialog(activity, UploadPermissionCallback(activity))
                // The dialog is built directly rather than through XPopup.Builder, and it gets a
                // default PopupInfo before show().
                dialog.popupInfo = PopupInfo()
                dialog.show()

            }
            2 -> {
                val item2 = adapter.data[position] as UploadFileBean
                val fileNetPath = item2.fileNetPath
                // A state-2 row without a network path does nothing.
                if (fileNetPath != null) {
                    when {
                        // Example: "scan.pdf" matches neither list and goes to DocumentOpener,
                        // while "note.m4a" opens the audio dialog. The match is case-sensitive.
                        fileNetPath.endsWith(".jpeg") || fileNetPath.endsWith(".jpg")
                                || fileNetPath.endsWith(".png") || fileNetPath.endsWith(".bmp") -> {
                            // 图片类型
                            UiHelper.loadImageInto(XPopup.Builder(activity), null, fileNetPath, false)
                        }
                        fileNetPath.endsWith(".mp3") || fileNetPath.endsWith(".amr")
                                || fileNetPath.endsWith(".m4a") -> {
                            // 音频类型
                            val dialog: BasePopupView = AudioPlayerDialog(activity, fileNetPath)
                            dialog.popupInfo = PopupInfo()
                            dialog.show()
                        }
                        else -> {
                            val item = adapter.data[position] as UploadFileBean
                            // The file name from the row is passed along with the network path.
                            DocumentOpener.open(activity, fileNetPath, item.fileName)
                        }
                    }
                }
            }
            else -> {

            }
        }
        
    }
}
