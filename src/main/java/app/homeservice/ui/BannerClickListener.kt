/*
 * Handles banner taps by turning the tapped ShopBanner's redirect value and type into a
 * QuickModule and handing it to the shared QuickModuleRouter, which opens it with the fragment's
 * context.
 */
package app.homeservice.ui

import com.garvefen.healthmgr.homeservice.fragment.BaseMainServiceFragment
import com.garvefen.healthmgr.quick.bean.QuickModule
import com.garvefen.healthmgr.obratra.bean.ShopBanner
import com.youth.banner.listener.OnBannerListener
import app.quick.dispatch.QuickModuleRouter

class BannerClickListener(private val fragment: BaseMainServiceFragment) :
    OnBannerListener<Any?> {

    override fun OnBannerClick(data: Any?, position: Int) {
        // The cast assumes every banner item is a ShopBanner, so a null or any other item throws.
        val bean = data as ShopBanner
        // A banner missing either redirect field does nothing when tapped.
        if (bean.redirectValue != null && bean.redirectType != null) {
            val module = QuickModule(bean.redirectValue!!, bean.redirectType!!, "", "")
            QuickModuleRouter.getInstance().openModule(fragment.requireContext(), module, null)
        }
    }
}
