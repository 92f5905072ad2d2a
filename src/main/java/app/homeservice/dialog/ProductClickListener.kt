/*
 * Opens the service-introduction screen when a product of type 3 is tapped, with its product id in
 * a bundle. Taps on products of any other type do nothing.
 */
package app.homeservice.dialog

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qmuiteam.qmui.arch.QMUIFragmentActivity
import com.garvefen.healthmgr.homeservice.act.AppointServiceDetailActivity
import com.garvefen.healthmgr.homeservice.dialog.ProContainBottomDialog
import com.garvefen.healthmgr.homeservice.fragment.ServiceIntroduceFragment
import com.garvefen.healthmgr.obratra.bean.Product

class ProductClickListener(private val dialog: ProContainBottomDialog) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val product = adapter.data[position] as Product
        if (product.type == 3) {
            Bundle().apply { putInt("productId", product.productId) }.also {
                // The bundle travels with the host activity and fragment classes to intentOf. The
                // dialog's own context both builds and starts the intent.
                val intent: Intent = QMUIFragmentActivity.intentOf(dialog.context, AppointServiceDetailActivity::class.java, ServiceIntroduceFragment::class.java,it)
                dialog.context.startActivity(intent)
            }
        }
    }
}
