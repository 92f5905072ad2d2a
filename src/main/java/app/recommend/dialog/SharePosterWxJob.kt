/*
 * Captures the poster bitmap and shares it as an image through ShareManager set to the WX
 * platform; if capture returns null, nothing is shared.
 */
package app.recommend.dialog

import app.share.ShareManager
import app.share.ShareTarget
import com.garvefen.healthmgr.recommend.dialog.PosterDialog

class SharePosterWxJob(private val dialog: PosterDialog) {
    suspend operator fun invoke() {
        dialog.capturePosterBitmap()?.let {
            ShareManager.getInstance(dialog.mContext).apply {
                this.setShareType(ShareTarget.SharePlatform.WX) { }
                this.shareAction?.shareImage(it)
            }
        }
    }
}
