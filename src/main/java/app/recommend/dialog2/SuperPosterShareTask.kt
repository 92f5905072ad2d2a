/*
 * Shows the fragment's poster list in a popup, each poster stamped with a QR bitmap built from the
 * share URL. An empty list gives a centred toast instead, and no bitmap is built.
 */
package app.recommend.dialog2

import android.view.Gravity
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.garvefen.healthmgr.recommend.dialog.PosterDialog
import com.garvefen.healthmgr.recommend.fragment.SuperRecommendFragment

class SuperPosterShareTask(private val fragment: SuperRecommendFragment) {
    suspend fun share() {
        if (fragment.posterList.size > 0) {
            fragment.userData.run {
                val totalUrl = fragment.shareUrl
                val bmp = fragment.getQrBitmap(totalUrl, 180.0F)
                // All posters share one bitmap reference, so a single QR image appears on each.
                fragment.posterList.forEach {
                    it.bitmap = bmp
                }
                XPopup.Builder(fragment.mContext)
                    .isDestroyOnDismiss(true)
                    .hasShadowBg(true)
                    .asCustom(PosterDialog(fragment.mContext, fragment.posterList)).show()
            }
        } else {
            ToastUtils().apply {
                setGravity(Gravity.CENTER, 0, 0)
            }.show("暂无分享海报")
        }
    }
}
