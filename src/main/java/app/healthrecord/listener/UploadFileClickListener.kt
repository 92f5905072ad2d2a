/*
 * Handles taps on uploaded-file rows. Only a row with state 2 and a network path responds. The
 * path's extension picks what opens it: an image viewer popup, an in-app audio player dialog, or
 * the document opener for any other file.
 */
package app.healthrecord.listener

import android.view.View
import app.support.UiHelper
import app.web.action.DocumentOpener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.PopupInfo
import com.garvefen.healthmgr.healthRecord.adapter.HealthServiceReportDetailAdapter
import com.garvefen.healthmgr.intention.bean.UploadFileBean
import com.garvefen.healthmgr.record.AudioPlayerDialog

class UploadFileClickListener(private val adapter: HealthServiceReportDetailAdapter) :
    OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The row is read from the adapter that raised the click. The constructor adapter, reached
        // through this.adapter, only supplies the context.
        if ((adapter.data[position] as UploadFileBean).state != 2) {
            return
        }

        val link = (adapter.data[position] as UploadFileBean).fileNetPath
        // A null path shows nothing.
        link?.also {
            when {
                // The suffix checks are case-sensitive, so a path such as photo.JPG fails every
                // image and audio test and goes to the document opener.
                it.endsWith(".jpeg") || it.endsWith(".jpg") || it.endsWith(".png") || it.endsWith(".bmp") -> {
                UiHelper.loadImageInto(XPopup.Builder(this.adapter.context), null, link,false)
            }
                it.endsWith(".mp3") || it.endsWith(".amr") || it.endsWith(".m4a") -> {
                    PopupInfo().let { config ->
                        AudioPlayerDialog(this.adapter.context, link).apply {
                            popupInfo = config
                            show()
                        }
                    }
                }
                else -> openDocument(link, (adapter.data[position] as UploadFileBean).fileName)
            }
        }
    }

    private fun openDocument(link: String, fileName: String) {
        DocumentOpener.open(adapter.context, link, fileName)
    }
}
