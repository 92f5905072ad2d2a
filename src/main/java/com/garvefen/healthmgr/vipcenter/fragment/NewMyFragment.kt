/*
 * Drives a member-center page. initData registers observers on two fragment-scoped view models,
 * the shared AppSession and several LiveEventBus channels, then starts the tab-content and
 * customer-center loads. initViews keeps the root view, reads the tab id from arguments, builds
 * the ActivationController and attaches the settings and customer-service click handlers.
 * Observers are built with the fragment itself, so its public fields and methods such as
 * bindCardContent and updateRoomVideoNum are reachable from them. onResume reloads the count and
 * VIP info on every resume after the first.
 */
package com.garvefen.healthmgr.vipcenter.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.qmuiteam.qmui.layout.QMUIRelativeLayout
import com.garvefen.common.androidktx.widget.ShapeTextView
import com.garvefen.common.base.NewBaseFragment
import com.garvefen.common.bean.CustomerCenterData
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.homeservice.bean.CardContent
import com.garvefen.healthmgr.homeservice.dialog.ContactCustomServiceDialog
import com.garvefen.healthmgr.homeservice.vm.JkServiceViewModel
import com.garvefen.healthmgr.set.activity.SetActivity
import com.garvefen.healthmgr.vipcenter.vm.CenterViewModel
import app.vm.coroutine.AppSession
import app.ui.view.SpHelper
import app.ui.view.hide
import app.ui.view.onClickWithView
import app.ui.view.show
import vipcenter.activation.ActivationController
import app.vipcenter.callback2.CardClickObserver
import app.vipcenter.callback2.CenterInfoObserver
import app.vipcenter.callback2.ServiceCountObserver
import app.vipcenter.callback2.SettingsReloadObserver
import app.vipcenter.callback2.FragmentRefreshObserver
import app.vipcenter.callback2.StatusRefreshObserver
import app.vipcenter.callback2.TabModuleObserver
import app.vipcenter.callback2.UserInfoObserver
import app.vipcenter.callback2.VipCardBinder
import app.vipcenter.callback2.VipRefreshAltObserver
import app.vipcenter.callback2.VipRefreshObserver
import app.vipcenter.source.ConfigLinkSource
import com.blankj.utilcode.util.ScreenUtils
import kotlin.math.roundToInt

class NewMyFragment : NewBaseFragment() {
    companion object {
        const val DEFAULT_TAB_ID = 0
    }

    /**
     * Pairs a card container with its background ImageView and three drawable ids; bindCardContent
     * only applies longImgRes.
     */
    data class VipCardView(
        val cardView: QMUIRelativeLayout,
        val imageView: ImageView,
        val longImgRes: Int,   /* 长图 */
        val middleImgRes: Int, /* 中图 */
        val shortImgRes: Int,  /* 短图 */
    )

    /**
     * Cleared at the end of every onResume, so only the first resume skips the reload.
     */
    var firstResume = true
    @JvmField
    var rootView: View? = null
    /**
     * Overwritten from the fragment arguments in initViews and passed to loadTabBarContents in
     * initData; if initData runs first, DEFAULT_TAB_ID is loaded.
     */
    var tabBarId = DEFAULT_TAB_ID

    lateinit var centerViewModel: CenterViewModel
    lateinit var jkServiceViewModel: JkServiceViewModel
    /**
     * Assigned in initViews before the customer-service click listener is attached, so that
     * listener always finds it set.
     */
    lateinit var powerInterceptor: ActivationController

    override fun getLayoutViewId2() = R.layout.fragment_my

    override fun initData() {
        centerViewModel = SpHelper.getFragmentViewModel(this, CenterViewModel::class.java)
        AppSession.apply {
            customerCenterData.observe(viewLifecycleOwner, UserInfoObserver(this@NewMyFragment) as Observer<CustomerCenterData>, false)
        }

        // Observed with the fragment as owner rather than viewLifecycleOwner, so it stays
        // registered across view recreation until the fragment is destroyed.
        LiveEventBus.get<Any>("SaveUserInfo").observe(this, SettingsReloadObserver.INSTANCE)
        // Two observers are registered on currentVipInfo here and on the CenterInfoObserver line,
        // and both are notified on every change.
        centerViewModel.currentVipInfo.observe(viewLifecycleOwner, VipCardBinder(this))
        centerViewModel.countResult.observe(this, ServiceCountObserver(this))
        centerViewModel.booleanResult.observe(this, StatusRefreshObserver(this))
        centerViewModel.currentVipInfo.observe(viewLifecycleOwner, CenterInfoObserver)
        centerViewModel.configLink.observe(viewLifecycleOwner, CardClickObserver(this))
        LiveEventBus.get<Any>("ACTIVATE_SUCCESS").observe(this, VipRefreshAltObserver(this))
        jkServiceViewModel = SpHelper.getFragmentViewModel(this, JkServiceViewModel::class.java)

        jkServiceViewModel.tabBarContents.observe(viewLifecycleOwner, TabModuleObserver(this))
        // Uses tabBarId as it stands when this runs.
        jkServiceViewModel.loadTabBarContents(tabBarId)
        AppSession.loadCustomerCenter()
        // The CardClickObserver on configLink was registered above, before this source is
        // attached.
        centerViewModel.configLink.setSource(ConfigLinkSource(centerViewModel.service).result)
        LiveEventBus.get<Any>("BuyServiceSucceed").observe(this, VipRefreshObserver(this))
    }

    override fun initViews(rootView: View) {
        this.rootView = rootView
        // A missing arguments bundle or a missing key both fall back to DEFAULT_TAB_ID, which is
        // 0.
        val tabId = arguments?.getInt("tabBarId", DEFAULT_TAB_ID) ?: DEFAULT_TAB_ID
        tabBarId = tabId

        run {
            powerInterceptor = ActivationController(
                SpHelper.getFragmentViewModel(this@NewMyFragment, CenterViewModel::class.java),
                requireContext(), this@NewMyFragment
            )
        }

        requireView().findViewById<View>(R.id.btnSet).onClickWithView {
            // Does nothing once the fragment is detached and activity is null.
            activity?.let {
                val intent = Intent(it, SetActivity::class.java)
                // NEW_TASK is added although the activity context could start SetActivity without
                // it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                it.startActivity(intent)
            }
        }

        requireView().findViewById<View>(R.id.rlIm).onClickWithView {
            AppSession.trackBuriedPoint("mine_contact_service_click", 2, "mine_page")
            XPopup.Builder(requireContext())
                .asCustom(ContactCustomServiceDialog(requireContext(), null, false, powerInterceptor, 6))
                .show()
        }

        LiveEventBus
            .get<Any>("RoomVideoMsg")
            .observe(this, FragmentRefreshObserver(this))


    }

    // Maps a module type to its card view and the long, middle and short background images.
    fun createCardByType(
        type: Int
    ): VipCardView? {
        // Only types 15, 16, 19, 27 and 28 have cards; any other type returns null and
        // bindCardContent shows no card.
        when (type) {
            28 -> {
                return VipCardView(
                    requireView().findViewById(R.id.contactCard),
                    requireView().findViewById(R.id.contactBg),
                    R.drawable.bg_contact_device_long,
                    R.drawable.bg_contact_device,
                    R.drawable.bg_contact_device,)
            }

            27 -> {
                return VipCardView(
                    requireView().findViewById(R.id.rightShareCard),
                    requireView().findViewById(R.id.RightShareBg),
                    R.drawable.bg_right_share_long,
                    R.drawable.bg_right_share,
                    R.drawable.bg_right_share,
                )
            }

            19 -> {
                return VipCardView(
                    requireView().findViewById(R.id.superRecommendCard),
                    requireView().findViewById(R.id.imgSuperShareBg),
                    R.drawable.bg_super_share_longv2,
                    R.drawable.bg_super_sharev2,
                    R.drawable.bg_super_share_shortv2,
                )
            }

            16 -> {
                return VipCardView(
                    requireView().findViewById(R.id.applyDoctorCard),
                    requireView().findViewById(R.id.applyDoctorBg),
                    R.drawable.bg_zhihui_doctor_long,
                    R.drawable.bg_zhihui_doctor,
                    R.drawable.bg_zhihui_doctor,
                )
            }

            15 -> {
                return VipCardView(
                    requireView().findViewById(R.id.leftShareCard),
                    requireView().findViewById(R.id.imgShareBg),
                    R.drawable.bg_left_share_long,
                    R.drawable.bg_left_share,
                    R.drawable.bg_left_share,
                )
            }

            else -> {
                return null
            }
        }
    }

    /**
     * The title and powerBody are shown even when the module type has no card. For a known type
     * the card gets full width and a height of 0.192 of the screen width, with the long image set;
     * on a 1080 px wide screen that is 207.36, rounded to 207.
     */
    fun bindCardContent(content: CardContent) {
        requireView().findViewById<View>(R.id.tvVipTitle).show()
        requireView().findViewById<View>(R.id.powerBody).show()
        createCardByType(content.moduleType)?.apply {
            cardView.show()
            (cardView.layoutParams as RelativeLayout.LayoutParams).let {
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.height = (ScreenUtils.getScreenWidth() * 0.192).roundToInt()
                imageView.setImageResource(longImgRes)
                // The params object is assigned back through setLayoutParams so the new width and
                // height cause a fresh layout.
                cardView.layoutParams = it
            }
        }
    }

    /** The "my meetings" row (module 32), holder of the meeting badge; null when the tab has none. */
    var meetingView: View? = null
    var myServiceView: View? = null

    @SuppressLint("SetTextI18n")
    fun updateRoomVideoNum() {
        // With no user data or no nowId, the id 0 is used, so the key becomes "0_room_video_num".
        val currentId = (AppSession.userData.value?.nowId) ?: 0L
        // The count is stored per user under "<id>_room_video_num"; for id 42 that is
        // "42_room_video_num", and a missing key reads as 0.
        val videoMsgNum = SpHelper.getSharedPreferences(this, "chat_sp_group")
            .getInt("${currentId}_room_video_num", 0)
        // The badge shows only for positive counts; a zero or negative value hides it, and a null
        // meetingView makes every branch a no-op.
        if (videoMsgNum > 0) {
            meetingView?.findViewById<ShapeTextView>(R.id.tv_video_room_num)?.show()
            meetingView?.findViewById<ShapeTextView>(R.id.tv_video_room_num)?.text = videoMsgNum.toString()
        } else {
            meetingView?.findViewById<ShapeTextView>(R.id.tv_video_room_num)?.hide()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reload only when coming back to the page, not on the first resume
        if (!firstResume) {
            // Together with the next line, this refreshes the service count and VIP info when the
            // user returns to the page.
            centerViewModel.loadCount()
            centerViewModel.loadCurrentVipInfo()
        }
        firstResume = false
    }
}
