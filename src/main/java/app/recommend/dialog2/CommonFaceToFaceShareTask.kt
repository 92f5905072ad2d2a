/*
 * Shows a face-to-face invite popup: a QR bitmap is made from the fragment's share description and
 * handed to an InviteCodeDialog opened through XPopup.
 */
package app.recommend.dialog2

import com.lxj.xpopup.XPopup
import com.garvefen.healthmgr.recommend.dialog.InviteCodeDialog
import com.garvefen.healthmgr.recommend.fragment.CommonRecommendFragment

class CommonFaceToFaceShareTask(private val fragment: CommonRecommendFragment) {
    suspend fun share() {
        fragment.data
        val totalUrl = fragment.shareDescription
        val bmp = fragment.getQrBitmap(totalUrl, 130.0F)
        XPopup.Builder(fragment.mContext)
            .asCustom(InviteCodeDialog(fragment.mContext, bmp)).show()
    }
}
