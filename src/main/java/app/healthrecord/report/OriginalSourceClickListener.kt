/*
 * Handles taps in the original-source list, where only items with itemType 1 carry a file. Each
 * tap on such an item first records a tracking event with the file's network path. After that it
 * follows the same rules as the report file list: state 2 is required, and the extension picks an
 * image popup, an audio dialog or the document opener.
 */
package app.healthrecord.report

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.PopupInfo
import app.support.UiHelper
import app.vm.coroutine.AppSession
import app.web.action.DocumentOpener
import com.garvefen.healthmgr.healthRecord.act.OriginalSourceActivity
import com.garvefen.healthmgr.healthRecord.bean.OriginSourceBean
import com.garvefen.healthmgr.intention.bean.UploadFileBean
import com.garvefen.healthmgr.record.AudioPlayerDialog

class OriginalSourceClickListener(
    @JvmField val activity: OriginalSourceActivity
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val originSourceBean: OriginSourceBean = adapter.data[position] as OriginSourceBean
        //文件部分
        if (originSourceBean.itemType == 1) {
            // Tracking runs before the state and null-path checks, so taps on files that cannot be
            // opened are still recorded. An itemType 1 item must have a non-null uploadFileBean,
            // or the `!!` here throws.
            AppSession.trackBuriedPoint(
                "mine_health_sourcedata_item_click",
                2,
                "mine_health_sourcedata_detail_page",
                "{\"filesSource\":${originSourceBean.uploadFileBean!!.fileNetPath}}"
            )
            // Only state 2 opens a viewer. Other states end the tap once the tracking event has
            // been recorded.
            when (originSourceBean.uploadFileBean!!.state) {
                2 -> {
                    //状态为 2 的文件可以查看
                    val mFileUrl = originSourceBean.uploadFileBean!!.fileNetPath
                    // A null path stops here, after the tracking event has already been sent with
                    // that null value in its payload.
                    if (mFileUrl == null) {
                        return
                    }
                    when {
                        // Image suffixes are tested before audio ones, and all tests are
                        // case-sensitive. Any other extension, including upper-case variants, goes
                        // to the document opener with the file name.
                        mFileUrl.endsWith(".jpeg") || mFileUrl.endsWith(".jpg") || mFileUrl.endsWith(".png") || mFileUrl.endsWith(
                            ".bmp"
                        ) -> {
                            UiHelper.loadImageInto(XPopup.Builder(activity), null, mFileUrl, false)
                        }
                        mFileUrl.endsWith(".mp3") || mFileUrl.endsWith(".amr") || mFileUrl.endsWith(".m4a") -> {
                            // The audio dialog is built directly, so it gets a default PopupInfo
                            // before show().
                            val popupConfig = PopupInfo()
                            val audioDialog: BasePopupView = AudioPlayerDialog(activity, mFileUrl)
                            audioDialog.popupInfo = popupConfig
                            audioDialog.show()
                        }
                        else -> {
                            //打开文件查看
                            DocumentOpener
                                .open(
                                    activity, mFileUrl,
                                    originSourceBean.uploadFileBean!!.fileName
                                )
                        }
                    }
                }
            }
        }
    }
}
