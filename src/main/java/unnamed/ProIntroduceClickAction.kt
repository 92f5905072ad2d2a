/*
 * Handles clicks on ProIntroduceActivity, chosen by kind. Kind 0 opens the goods thumbnail in an
 * XPopup image viewer, and kind 1 lists the contained products in a bottom dialog. Kind 2 shows
 * the full description only when the intro text is ellipsized. Kind 3 records a buy-click event,
 * then hands a ServicePayLauncher to the activity's power interceptor. Any other kind does
 * nothing.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.homeservice.act.ProIntroduceActivity
import com.garvefen.healthmgr.homeservice.dialog.ProContainBottomDialog
import com.garvefen.healthmgr.homeservice.dialog.ProIntroBottomDialog
import com.garvefen.healthmgr.obratra.bean.GoodsDetailBean
import app.homeservice.listener.ServicePayLauncher
import app.vm.coroutine.AppSession
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.util.SmartGlideImageLoader

class ProIntroduceClickAction(
    private val kind: Int,
    private val activity: ProIntroduceActivity,
    private val goods: GoodsDetailBean,

) : (View) -> Unit {

    override fun invoke(it: View) {
        when (kind) {
            0 -> {
                // A null source view means the viewer has no view to animate from.
                XPopup.Builder(activity)
                    .asImageViewer(
                        null,
                        goods.thumbnail,
                        false, -1, -1, -1,
                        false,
                        SmartGlideImageLoader()
                    ).show()
            }

            1 -> {
                val num = goods.productList?.size ?: 0
                // A null productList is treated as an empty list, both for num and for the dialog.
                val productList = goods.productList ?: mutableListOf()
                ProContainBottomDialog(activity, "包含${num}项内容", productList).also {
                    it.popupInfo = PopupInfo()
                    it.show()
                }
            }

            // Ellipsis is tested on the last displayed line; with three lines shown, index 2 is
            // checked, and a positive count means text was cut.
            2 -> {
                // Only open the full intro when the text is cut off
                if (activity.findViewById<TextView>(R.id.tvProInfo).layout
                        .getEllipsisCount(activity.findViewById<TextView>(R.id.tvProInfo).lineCount - 1) > 0) {
                    ProIntroBottomDialog(activity, "商品简介", goods.remark).also {
                        it.popupInfo = PopupInfo()
                        it.show()
                    }
                }
            }

            3 -> {
                AppSession.trackBuriedPoint("commodity_buy_click", 2, "commodity_info_page")

                // Tracking runs first, so the click is recorded whatever the interceptor decides.
                activity.getPowerInterceptor().observeStatus(ServicePayLauncher(goods, activity), 1)
            }
        }
    }
}
