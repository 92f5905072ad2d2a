/*
 * Opens an uploaded file from the file list. Only rows with state 2 and a non-null fileNetPath
 * react. The end of the path picks the viewer: image endings go to UiHelper's popup image viewer,
 * audio endings to AudioPlayerDialog, and anything else to DocumentOpener with the file's name.
 */
package app.healthrecord.report

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.garvefen.healthmgr.healthRecord.act.FileShowActivity
import com.garvefen.healthmgr.intention.bean.UploadFileBean
import com.garvefen.healthmgr.record.AudioPlayerDialog
import app.support.UiHelper
import app.web.action.DocumentOpener
import com.chad.library.adapter.base.listener.OnItemClickListener

class FileItemClickListener(private val activity: FileShowActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val type = FileShowActivity.defaultType
        val uploadFileBean = adapter.data[position] as UploadFileBean
        if (uploadFileBean.state == 2){
            val bean = adapter.data[position] as UploadFileBean
            val fileNetPath = bean.fileNetPath
            if (fileNetPath != null) {
                when {
                    // The match is case-sensitive and checks only the very end of the path. So a
                    // path ending in ".JPG", or one with text after the extension, falls through
                    // to DocumentOpener.
                    fileNetPath.endsWith(".jpeg") || fileNetPath.endsWith(".jpg")
                            || fileNetPath.endsWith(".png") || fileNetPath.endsWith(".bmp") -> {
                        // 图片类型
                        UiHelper.loadImageInto(XPopup.Builder(activity), null, fileNetPath, false)
                    }
                    fileNetPath.endsWith(".mp3") || fileNetPath.endsWith(".amr")
                            || fileNetPath.endsWith(".m4a") -> {
                        // 音频类型
                        val dialog: BasePopupView = AudioPlayerDialog(activity, fileNetPath)
                        // The dialog is built directly rather than through XPopup.Builder, and it
                        // is given a default PopupInfo before show().
                        dialog.popupInfo = PopupInfo()
                        dialog.show()
                    }
                    else -> {
                        // The file name is passed along with the network path.
                        DocumentOpener.open(activity, fileNetPath, bean.fileName)
                    }
                }
            }
        }
    }
}
