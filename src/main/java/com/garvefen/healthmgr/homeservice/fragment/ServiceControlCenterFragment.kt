package com.garvefen.healthmgr.homeservice.fragment

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.garvefen.common.androidktx.core.load
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.core.widget.NestedScrollView
import com.qmuiteam.qmui.arch.QMUIFragmentActivity
import com.garvefen.common.androidktx.widget.ShapeTextView
import com.garvefen.common.base.FragContainerActivity
import com.garvefen.common.base.NewBaseFragment
import com.garvefen.common.im.bean.ImGroupBean
import com.garvefen.common.im.fragment.FdtFragment
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.bean.ConversationMsg
import com.garvefen.healthmgr.homeservice.act.AppointServiceDetailActivity
import com.garvefen.healthmgr.homeservice.adapter.HomeServiceHistoryAdapter
import com.garvefen.healthmgr.homeservice.vm.JkServiceViewModel
import com.garvefen.healthmgr.obratra.bean.Record
import com.garvefen.healthmgr.vipcenter.vm.CenterViewModel
import de.hdodenhof.circleimageview.CircleImageView
import app.ui.view.SpHelper
import app.ui.view.hide
import app.ui.view.onClickWithView
import app.ui.view.show
import app.vm.coroutine.AppSession
import com.garvefen.common.widget.shape.ShapeBuilder
import app.homeservice.constants.HomeServiceConstants
import app.data.livedata.ReservationDetailListLoader
import app.homeservice.ui.ChatGroupActionListener
import app.homeservice.ui.ServiceCenterObserver
import app.homeservice.ui.ServiceCenterResourceObserver
import app.homeservice.ui.ServiceCenterScrollRunnable
import app.homeservice.ui.WaitConfirmObserver
import vipcenter.activation.ActivationController
import com.qmuiteam.qmui.util.QMUIDisplayHelper as DimenUtils

/**
 * This fragment's first screen fills most of the display, and tapping btnKnow scrolls down to the
 * service content below it.
 */
class ServiceControlCenterFragment : NewBaseFragment() {
    @JvmField
    val handler = Handler(Looper.getMainLooper())
    @JvmField
    val refreshRunnable = ServiceCenterScrollRunnable(this)
    lateinit var viewModel: JkServiceViewModel
    lateinit var powerInterceptor: ActivationController

    lateinit var mContext: Context
    var scrollOffset: Int = 0
    @JvmField
    var knowClicked = false
    @JvmField
    var scrollReported = false
    var tabId: Int = NO_TAB
    @JvmField
    var extraHeight = 0

    var chatBody: View? = null
    var dailyServiceView: View? = null
    var hospitalView: View? = null
    @JvmField
    var appointView: View? = null
    var serviceNoticeBody: View? = null
    var uploadChatBody: View? = null
    var lastConversationMsg: ConversationMsg? = null


    lateinit var adapter: HomeServiceHistoryAdapter
    var unreadCount: Int = 0
    var dailyGroup: ImGroupBean? = null
    var knowTapped = false
    @JvmField
    var records: List<Record> = arrayListOf()
    val hostContext: Context get() = requireContext()
    val appContext: Context get() = requireContext()

    override fun getLayoutViewId2(): Int {
        return R.layout.fragment_service_control_center_lmg
    }

    override fun initViews(rootView: View) {
        mContext = requireContext()
        tabId = arguments?.getInt("tabBarId", NO_TAB) ?: NO_TAB
        val topParams =
            requireView().findViewById<View>(R.id.topPlaceView).layoutParams as FrameLayout.LayoutParams
        // topPlaceView covers the status bar: its height, floored at 30dp.
        var startHeight = BarUtils.getStatusBarHeight()
        if (startHeight < ConvertUtils.dp2px(30f)) {
            startHeight = ConvertUtils.dp2px(30f)
        } else {
            startHeight = BarUtils.getStatusBarHeight()
        }
        topParams.height = startHeight

        requireView().findViewById<View>(R.id.topPlaceView).layoutParams =
            topParams


        val params =
            requireView().findViewById<RelativeLayout>(R.id.topRlView).layoutParams as LinearLayout.LayoutParams
        // topRlView is the screen height less 60dp, and secondBody gets the same minimum height so
        // the scroll range is always enough to reach scrollOffset. For example, a 2000px screen at
        // density 3 gives 2000 - 180 = 1820px.
        params.height = ScreenUtils.getScreenHeight() - DimenUtils.dp2px(mContext, 60)
        requireView().findViewById<LinearLayout>(R.id.secondBody).minimumHeight = params.height
        requireView().findViewById<RelativeLayout>(R.id.topRlView).layoutParams =
            params

        // extraHeight and scrollOffset are both topRlView's height minus topPlaceView's height, so
        // they hold the same value.
        extraHeight = params.height - topParams.height

        // The hint arrow moves 30px down and back every second, repeating until the view is
        // detached.
        val translateAnimation = TranslateAnimation(0f, 0f, 0f, 30f)
        translateAnimation.repeatMode = Animation.REVERSE
        translateAnimation.duration = 1000L
        translateAnimation.repeatCount = Animation.INFINITE
        requireView().findViewById<ImageView>(R.id.imNextTip).startAnimation(translateAnimation)
        scrollOffset = params.height - topParams.height
        val btnKnow = requireView().findViewById<View>(R.id.btnKnow)
        btnKnow.onClickWithView {
            knowTapped = true
            AppSession.trackBuriedPoint("reception_first_page_enter_click", 2, "reception_first_page")
            requireView().findViewById<NestedScrollView>(R.id.serviceCenterRv)
                .smoothScrollTo(0, scrollOffset)
        }
        AppSession.trackBuriedPoint("reception_first_page_view", 1, "reception_first_page")
    }


    @RequiresApi(23)
    override fun initData() {

        viewModel = SpHelper.getFragmentViewModel(this, JkServiceViewModel::class.java)
        val centerViewModel = SpHelper.getFragmentViewModel(this, CenterViewModel::class.java)
        powerInterceptor = ActivationController(centerViewModel, requireContext(), this)

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed even
        // though the fragment may live on.
        viewModel.reservationDetails.observe(viewLifecycleOwner, ServiceCenterObserver(this))
        viewModel.waitConfirmServices.observe(viewLifecycleOwner, WaitConfirmObserver(this))
        viewModel.tabBarContents.observe(viewLifecycleOwner, ServiceCenterResourceObserver(this))
        viewModel.loadTabBarContents(tabId)
    }

    /**
     * This does nothing until chatBody has been set. The group is still stored in dailyGroup, so a
     * later caller can rebind it.
     */
    fun bindDailyService(bean: ImGroupBean?) {
        dailyGroup = bean
        chatBody?.let { view ->
            val ivDailyService = view.findViewById<CircleImageView>(R.id.iv_daily_service)
            ivDailyService.load(bean?.headPortrait, 0, R.drawable.xjkg_default_article_img_3, true, false, 0, false, false)
            view.findViewById<TextView>(R.id.tv_daily_title).setText(bean?.groupName)
            // The working-time line is only rewritten when serviceTime has text, so an empty value
            // leaves the previous text in place.
            if (!TextUtils.isEmpty(bean?.serviceTime)) {
                view.findViewById<TextView>(R.id.tv_daily_time).text =
                    "工作时间：" + bean?.serviceTime
            }
            val kickReason =
                view.findViewById<TextView>(R.id.btn_zx)
            val shapeBuilder = ShapeBuilder(requireContext(), null)
            shapeBuilder.backgroundColor = R.color.color_9052cd
            shapeBuilder.isRound = true
            shapeBuilder.setStroke(1, 2131099837)
            shapeBuilder.applyTo(kickReason)
            view.findViewById<TextView>(R.id.btn_zx).onClickWithView(ClickHandler(0, bean, this))
            view.findViewById<RelativeLayout>(R.id.rl_daily).onClickWithView(ClickHandler(1, bean, this))
        }
    }


    /**
     * mode 0 is the consult button and mode 1 is the whole daily-service row. Any other mode
     * throws, so only these two values may be passed.
     */
    class ClickHandler(
        private val mode: Int,
        private val bean: ImGroupBean?,
        private val fragment: ServiceControlCenterFragment
    ) : (View) -> Unit {
        override fun invoke(it: View) {
            when (mode) {
                0 -> {
                    AppSession.trackBuriedPoint(
                        "daily_consultation_click",
                        2,
                        "reception_first_page"
                    )
                    // A group with no id shows the service hint instead of opening a chat. Both
                    // modes share this rule.
                    if (bean?.groupId.isNullOrEmpty()) {
                        fragment.powerInterceptor.showServiceHint(false)
                    } else {
                        fragment.powerInterceptor.observeStatus(
                            ChatGroupActionListener(
                                fragment,
                                bean
                            ), 0
                        )
                    }
                }
                1 -> {
                    if (bean?.groupId.isNullOrEmpty()) {
                        fragment.powerInterceptor.showServiceHint(false)
                    } else {
                        // Without a current user, a click on the row does nothing.
                        if (AppSession.userData.value != null) {
                            val bundle = Bundle()
                            bundle.putString("fdt_id", bean?.groupId.toString())

                            FragContainerActivity.Launcher.`start$default`(FragContainerActivity.launcher,
                                bean?.groupName!!,
                                FdtFragment::class.java.name,
                                bundle, null, null, null, 56
                            )
                        }
                    }
                }
                else -> throw NullPointerException()
            }

        }

    }


    fun openAppointDetail(record: Record) {
        val bundle = Bundle()
        bundle.putInt("productId", record.productId)
        // The intention id goes through a shared static field rather than the bundle, so it must
        // be set before the detail screen reads it. A later call overwrites it.
        HomeServiceConstants.defaultInt = record.intentionId

        val intent = QMUIFragmentActivity.intentOf(
            requireContext(),
            AppointServiceDetailActivity::class.java,
            ReserveFragment::class.java,
            bundle
        )

        requireContext().startActivity(intent)
    }

    fun openSinglePay(record: Record) {
        val bundle = Bundle()
        bundle.putInt("productId", record.productId)
        HomeServiceConstants.defaultInt = record.intentionId
        val intent = QMUIFragmentActivity.intentOf(
            requireContext(),
            AppointServiceDetailActivity::class.java,
            SinglePayFragment::class.java,
            bundle
        )

        requireContext().startActivity(intent)
    }

    fun refreshChatPoint() {
        val user = AppSession.userData.value
        val customer_groupImId: String? = user?.groupImId
        // Unread state is keyed by the user's group IM id. With no id, the badge view is left
        // unchanged, but the total badge count is still updated.
        if (customer_groupImId != null && customer_groupImId.length > 0) {
            unreadCount =
                SpHelper.getSharedPreferences(this, "chat_sp_group").getInt(customer_groupImId + "_key_group_unread_num_", 0)
            chatBody?.let {
                if (unreadCount > 0) {
                    it.findViewById<ShapeTextView>(R.id.tvChatPoint).show()
                    it.findViewById<ShapeTextView>(R.id.tvChatPoint).text =
                        unreadCount.toString()
                } else {
                    it.findViewById<ShapeTextView>(R.id.tvChatPoint).hide()
                }
            }
        }

        AppSession.updateBadgeCount()
    }

    fun showConversationMsg(conversationMsg: ConversationMsg) {
        lastConversationMsg = conversationMsg

        chatBody?.let { view ->
            view.findViewById<TextView>(R.id.tvMsgContent).visibility = View.VISIBLE
            // A message that mentions the user is drawn in red; all others are drawn in grey.
            if (conversationMsg.at_me) {
                view.findViewById<TextView>(R.id.tvMsgContent)
                    .setTextColor(Color.parseColor("#E02020"))
            } else {
                view.findViewById<TextView>(R.id.tvMsgContent)
                    .setTextColor(Color.parseColor("#9092A5"))
            }
            // A message whose content is exactly "[小结]" shows as blank text, not the literal
            // marker.
            if ("[小结]" == conversationMsg.content) {
                view.findViewById<TextView>(R.id.tvMsgContent).text = ""
            } else
                view.findViewById<TextView>(R.id.tvMsgContent).text = conversationMsg.content
        }
    }


    override fun onDestroy() {
        // The pending scroll runnable is removed so it cannot run on this fragment after it is
        // destroyed.
        handler.removeCallbacks(refreshRunnable)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Lists are reloaded on each resume, but only for sections whose views have already been
        // created.
        if (dailyServiceView != null) {
            val model = viewModel
            model.reservationDetails.setSource(ReservationDetailListLoader(model.getServiceApi()).result)
        }
        if (appointView != null) {
            viewModel.loadWaitConfirmServices()
        }

    }


    companion object {
        const val NO_TAB = 0
    }
}
