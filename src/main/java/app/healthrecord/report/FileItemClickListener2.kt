/*
 * Handles taps in a list of uploaded files. Only entries whose state is 2 respond. The network
 * path's extension picks the viewer: an image popup for image types, an audio player dialog for
 * audio types, and the document opener for anything else.
 */
package app.healthrecord.report

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.PopupInfo
import app.support.UiHelper
import app.web.action.DocumentOpener
import com.garvefen.healthmgr.healthRecord.act.HealthServiceReportDetailActivity
import com.garvefen.healthmgr.intention.bean.UploadFileBean
import com.garvefen.healthmgr.record.AudioPlayerDialog

/**
 * 文件点击监听
 */
class FileItemClickListener2(
    @JvmField val activity: HealthServiceReportDetailActivity
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item is cast to UploadFileBean with no type check, so a list holding other types
        // throws. Any state other than 2 ignores the tap.
        when ((adapter.data[position] as UploadFileBean).state) {
            2 -> {
                //状态为 2 的文件可以查看
                val uploadFileBean = adapter.data[position] as UploadFileBean
                val mFileUrl = uploadFileBean.fileNetPath
                // A file with no network path is silently ignored.
                if (mFileUrl == null) {
                    return
                }
                when {
                    // The suffix test is case-sensitive and looks only at the end of the string.
                    // For example, "a.JPG" or "a.png?x=1" matches no branch and falls through to
                    // the document opener.
                    mFileUrl.endsWith(".jpeg")
                        || mFileUrl.endsWith(".jpg")
                        || mFileUrl.endsWith(".png")
                        || mFileUrl.endsWith(".bmp") -> {
                        UiHelper.loadImageInto(XPopup.Builder(activity), null, mFileUrl, false)
                    }
                    mFileUrl.endsWith(".mp3")
                        || mFileUrl.endsWith(".amr")
                        || mFileUrl.endsWith(".m4a") -> {
                        // The dialog is built directly rather than through XPopup.Builder, so a
                        // default PopupInfo is assigned before show().
                        val popupConfig = PopupInfo()
                        val audioDialog: BasePopupView = AudioPlayerDialog(activity, mFileUrl)
                        audioDialog.popupInfo = popupConfig
                        audioDialog.show()
                    }
                    else -> {
                        //打开文件查看
                        DocumentOpener
                            .open(activity, mFileUrl, uploadFileBean.fileName)
                    }
                }
            }
        }
    }

}
