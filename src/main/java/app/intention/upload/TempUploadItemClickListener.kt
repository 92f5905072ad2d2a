/*
 * Reacts to taps on the temporary upload list. An item in state 0 opens a bottom selection dialog
 * wired to ChooseMediaListener, and an item in state 2 is previewed according to the suffix of its
 * network path. Items in other states do nothing.
 */
package app.intention.upload

import android.view.View
import app.support.UiHelper
import app.web.action.DocumentOpener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.PopupInfo
import com.garvefen.healthmgr.intention.act.TempUploadActivity
import com.garvefen.healthmgr.intention.bean.UploadFileBean
import com.garvefen.healthmgr.intention.dialog.BottomSelectDialog
import com.garvefen.healthmgr.record.AudioPlayerDialog

internal class TempUploadItemClickListener(private val activity: TempUploadActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        TempUploadActivity.emptyFlag
        val uploadFile = adapter.data[position] as UploadFileBean
        // The when has no else branch, so states other than 0 and 2 fall through silently.
        when {
            uploadFile.state == 0 -> {
                // A new dialog and PopupInfo are built on every tap, so no dialog instance is
                // shared between taps.
                BottomSelectDialog(activity, ChooseMediaListener(activity)).apply { popupInfo = PopupInfo() }.show()
            }
            uploadFile.state == 2 -> {
                (adapter.data[position] as UploadFileBean).fileNetPath?.run {
                    // The checks run in order: image, then audio, then anything else. For example,
                    // a path ending in .m4a fails the image test and opens AudioPlayerDialog,
                    // while one ending in .pdf goes to DocumentOpener with the item's fileName.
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
