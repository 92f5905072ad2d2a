/*
 * Captures the poster bitmap and hands it to the shared ShareManager after selecting the WXFRIEND
 * platform with an empty callback; a null bitmap does nothing.
 */
package app.recommend.dialog

import app.share.ShareManager
import app.share.ShareTarget
import com.garvefen.healthmgr.recommend.dialog.PosterDialog

class SharePosterFriendJob(private val dialog: PosterDialog) {
    suspend operator fun invoke() {
        dialog.capturePosterBitmap()?.let {
            ShareManager.getInstance(dialog.mContext).apply {
                setShareType(ShareTarget.SharePlatform.WXFRIEND) { }
                this.shareAction?.shareImage(it)
            }
        }
    }
}
