/*
 * Shows the detail page for one service product taken from the fragment arguments. It sizes the
 * header under the title bar, fills in the product name, picture and remaining-use count, and
 * wires the customer-service and buy/use buttons. initData builds the ActivationController that
 * both buttons hand their requests to, so it must be assigned before either button is tapped. The
 * buy/use button's label, icon and handler follow the remaining count, and updateBuyButton is
 * public so it can be rebuilt with a new count. initViews also subscribes to the BuyServiceSucceed
 * and AppointSuccess bus events with observers that receive this fragment.
 */
package com.garvefen.healthmgr.homeservice.fragment

import com.blankj.utilcode.util.ConvertUtils
import android.annotation.SuppressLint
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garvefen.common.androidktx.core.load
import com.garvefen.common.androidktx.widget.TitleBar
import com.garvefen.common.base.NewBaseFragment
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.homeservice.bean.ServiceProDetailBean
import com.garvefen.healthmgr.vipcenter.vm.CenterViewModel
import app.vm.coroutine.AppSession
import app.ui.view.SpHelper
import app.ui.view.onClickWithView
import app.homeservice.constants.HomeServiceConstants
import app.homeservice.ui.EquityTimesObserver
import app.homeservice.ui.ServiceActivationListener
import app.homeservice.ui.ServiceIntroConsultListener
import app.homeservice.ui.ServiceIntroExtraCallback
import app.homeservice.ui.ServiceIntroObserver
import vipcenter.activation.ActivationController

class ServiceIntroExtraFragment : NewBaseFragment() {

    /**
     * Assigned only in initData. The click handlers set in initViews and updateBuyButton read it,
     * and reading it before that assignment throws UninitializedPropertyAccessException.
     */
    lateinit var powerInterceptor: ActivationController

    @JvmField var productDetail: ServiceProDetailBean? = null
    private var serviceProDetail: ServiceProDetailBean? get() = productDetail; set(value) { productDetail = value }
    override fun getLayoutViewId2() = R.layout.fragment_service_intro_extra

    override fun initData() {
        // The controller receives a CenterViewModel looked up for this fragment, the context and
        // the fragment itself.
        powerInterceptor =
            ActivationController(
                SpHelper.getFragmentViewModel(
                    this,
                    CenterViewModel::class.java
                ), requireContext(), this
            )
    }

    @SuppressLint("ResourceAsColor")
    override fun initViews(rootView: View) {
        HomeServiceConstants.defaultInt = -100

        val topHeight = adaptTopMargin(requireView().findViewById<TitleBar>(R.id.title_bar), null)
        (requireView().findViewById<FrameLayout>(R.id.topBody).layoutParams as RelativeLayout.LayoutParams).apply {
            // The header height is the title bar's top offset plus 44dp. For example, a 72 px
            // offset at density 3 gives 72 + 132 = 204 px, and the params are reassigned so the
            // new height is applied.
            height = topHeight + ConvertUtils.dp2px(44f)
            requireView().findViewById<FrameLayout>(R.id.topBody).layoutParams = this
        }
        // The color resource is loaded as a Drawable so it can serve as the title bar background.
        requireView().findViewById<TitleBar>(R.id.title_bar)
            .background = resources.getDrawable(R.color.service_intro_title_bg)
        // Without arguments or this entry the product stays null, and updateBuyButton is then
        // never called from here.
        serviceProDetail = arguments?.getParcelable("serviceProDetail")

        requireView().findViewById<TitleBar>(R.id.title_bar).setTitle(serviceProDetail?.productName.toString())

        requireView().findViewById<ImageView>(R.id.imProduct)
            .load(
                url = serviceProDetail?.detailedDiagram,
            )
        // -1 stands for unlimited uses and shows the unlimited label. Any other value is shown as
        // a remaining count, e.g. 3 gives 剩余3次.
        if (serviceProDetail?.haveEquityTimes == -1){
            requireView().findViewById<TextView>(R.id.tvNum).text = "无限次"
        }else{
            requireView().findViewById<TextView>(R.id.tvNum).text = "剩余" + serviceProDetail?.haveEquityTimes + '次'
        }
        // Runs only when the count is non-null, so a missing product leaves the buy button as laid
        // out in XML.
        serviceProDetail?.haveEquityTimes?.let { updateBuyButton(it) }
        requireView().findViewById<View>(R.id.btnKf).onClickWithView {
            // If the current user has no IM group id, the controller only shows its service hint.
            // Otherwise the request goes through observeStatus with ServiceIntroExtraCallback and
            // 0.
            if (AppSession.userData.value?.cstIMGroupId.isNullOrEmpty()) {
                powerInterceptor.showServiceHint(true)
            } else {
                powerInterceptor.observeStatus(ServiceIntroExtraCallback(this), 0)
            }

        }
        // Both bus subscriptions use this fragment as lifecycle owner, so their observers are tied
        // to its lifecycle.
        LiveEventBus.get<Any>("BuyServiceSucceed")
            .observe(this, ServiceIntroObserver(this))
        val userInfo = AppSession.userData.value
        // The time label is overwritten only when the user data carries a non-empty serviceTime.
        // Otherwise the layout's text stays.
        if (AppSession.userData.value != null && userInfo?.serviceTime?.isNotEmpty() == true) {

            requireView().findViewById<TextView>(R.id.tvTime).text =
                userInfo.serviceTime
        }
        // AppointSuccess carries an Int payload, which is handed to EquityTimesObserver.
        LiveEventBus.get<Int>("AppointSuccess").observe(
            this,
            EquityTimesObserver(this)
        )
    }

    /**
     * -1 (unlimited) or any positive count gives the use state, which calls observeStatus with
     * ServiceIntroConsultListener and 0. Zero or any other negative count gives the buy state,
     * with ServiceActivationListener and 1. For example, 2 and -1 both give use, while 0 gives
     * buy.
     */
    fun updateBuyButton(int: Int) {
        if (int == -1||int > 0) {
            requireView().findViewById<ImageView>(R.id.imBuy)
                .setImageResource(R.drawable.ic_service_go)
            requireView().findViewById<TextView>(R.id.tvBuy).text = "去使用"
            requireView().findViewById<View>(R.id.btnBuy).onClickWithView {
                powerInterceptor.observeStatus(
                    ServiceIntroConsultListener(this), 0
                )
            }

        } else {
            requireView().findViewById<ImageView>(R.id.imBuy)
                .setImageResource(R.drawable.ic_service_buy)
            requireView().findViewById<TextView>(R.id.tvBuy).text = "购买服务"
            requireView().findViewById<View>(R.id.btnBuy).onClickWithView {
                powerInterceptor.observeStatus(
                    ServiceActivationListener(this),
                    1
                )
            }
        }
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
