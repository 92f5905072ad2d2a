/*
 * Opens a reservation detail screen for a tapped history item. It reads the ReservationDetailBean
 * at the tapped position and records a tracking event that carries its appointOrderId. It then
 * starts AppointServiceDetailActivity, hosting one of two detail fragments chosen from needId and
 * appointState.
 */
package app.homeservice.ui

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qmuiteam.qmui.arch.QMUIFragmentActivity
import com.garvefen.healthmgr.homeservice.act.AppointServiceDetailActivity
import com.garvefen.healthmgr.homeservice.bean.ReservationDetailBean
import com.garvefen.healthmgr.homeservice.fragment.AppointDetailFragment
import com.garvefen.healthmgr.homeservice.fragment.AppointDetailNewFragment
import com.garvefen.healthmgr.homeservice.fragment.ServiceControlCenterFragment
import app.vm.coroutine.AppSession

/**
 * 监听滑动服务的点击，跳转到对应的预约详情页
 */
class ServiceSlideClickListener(private val fragment: ServiceControlCenterFragment) :
    OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adapter.data[position] as ReservationDetailBean
        // The last argument is a JSON object string built by hand, so appointOrderId 57 gives
        // {"appointId":57}.
        AppSession.trackBuriedPoint(
            "service_slide_click",
            2,
            "reception_first_page",
            "{\"appointId\":${data.appointOrderId}}"
        )

        val bundle = Bundle()
        // Both branches pass the ID under the same key appointOrderId in the fragment arguments.
        bundle.putInt("appointOrderId", data.appointOrderId)

        // For example, needId 4 with appointState 3 opens AppointDetailNewFragment. A needId of 0,
        // or an appointState of 2 or lower, opens AppointDetailFragment.
        if (data.needId > 0 && data.appointState > 2) {
            val intent = QMUIFragmentActivity.intentOf(
                fragment.hostContext,
                AppointServiceDetailActivity::class.java,
                AppointDetailNewFragment::class.java,
                bundle,
            )
            fragment.hostContext.startActivity(intent)
        } else {
            val intent = QMUIFragmentActivity.intentOf(
                fragment.hostContext,
                AppointServiceDetailActivity::class.java,
                AppointDetailFragment::class.java,
                bundle,
            )
            fragment.hostContext.startActivity(intent)
        }
    }
}
