package com.garvefen.healthmgr.homeservice.fragment

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garvefen.common.androidktx.widget.ShapeTextView
import com.garvefen.common.base.NewBaseFragment
import com.garvefen.common.vm.ArticleVM
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.homeservice.vm.JkServiceViewModel
import com.garvefen.healthmgr.sysMsg.act.OfficialMessageActivity
import app.ui.view.SpHelper
import app.ui.view.hide
import app.ui.view.onClickWithView
import app.ui.view.show
import app.vm.coroutine.AppSession
import app.homeservice.ui.HomeTabContentObserver
import app.homeservice.ui.MainServiceRefreshObserver

abstract class BaseMainServiceFragment : NewBaseFragment() {
    lateinit var jkServiceViewModel: JkServiceViewModel
    lateinit var articleVM: ArticleVM
    var tabId: Int = NO_TAB
    override fun initData() {

        jkServiceViewModel = SpHelper.getFragmentViewModel(this, JkServiceViewModel::class.java)

        jkServiceViewModel.tabBarContents.observe(viewLifecycleOwner, HomeTabContentObserver(this))
        jkServiceViewModel.loadTabBarContents(tabId)

        refreshOfficialMessageBadge()
        LiveEventBus.get<Any>("SystemMessage")
            .observe(this, MainServiceRefreshObserver(this))

        // Tapping the official-message entry clears that user's stored count before opening the
        // list, so the badge is already zero when the user comes back.
        val rlOfficialMessage: View = requireView().findViewById(R.id.rl_official_message)
        rlOfficialMessage.onClickWithView {

            // With no current user nothing is cleared or opened; the session is asked to refresh
            // the user instead.
            if (AppSession.userData.value != null) {
                AppSession.logAppAction(1, "4.3.0", "sys_msg_open")

                val user = AppSession.userData.value
                val customerId = user?.customer_id ?: 0L
                val preferences = SpHelper.getSharedPreferences(this, "chat_sp_group")
                // The key is the customer id followed by "_official_message_num", and
                // refreshOfficialMessageBadge reads the same key. With no user the id part is 0.
                SpHelper.putInt(preferences, customerId.toString() + "_official_message_num", 0)
                AppSession.updateBadgeCount()
                // Broadcasting on "SystemMessage" reaches every observer of that channel,
                // including this fragment's own MainServiceRefreshObserver.
                LiveEventBus.get<Boolean>("SystemMessage").broadcast(true)
                activity?.let { ac ->
                    val intent = Intent(ac, OfficialMessageActivity::class.java)
                    // The check is made on the intent, so the flag is always added
                    if ((intent as Any) !is Activity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    ac.startActivity(intent)
                }
            } else AppSession.updateUser()
        }


    }

    override fun initViews(rootView: View) {
        // tabId is read here but only used in initData, so initViews must run before initData or
        // the default tab is loaded.
        tabId = arguments?.getInt("tabBarId", NO_TAB) ?: NO_TAB

        val toolbar = requireView().findViewById<LinearLayout>(R.id.topBody)
        val params = toolbar.getLayoutParams() as ViewGroup.MarginLayoutParams
        var statusBarHeight1: Int = 0

        try {
            statusBarHeight1 = BarUtils.getStatusBarHeight()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val statusHeight = ConvertUtils.dp2px(30f)
        // The top margin is never below 30dp: a zero, failed or smaller status-bar reading falls
        // back to that 30dp value.
        params.topMargin =
            if (statusBarHeight1 == 0 || statusBarHeight1 < statusHeight) statusHeight else statusBarHeight1

        requireView().findViewById<LinearLayout>(R.id.topBody).setLayoutParams(params)

    }

    override fun getLayoutViewId2(): Int {
        return R.layout.fragment_service_main_lmg
    }

    fun createHeaderView(viewGroup: LinearLayout): View {
        return LayoutInflater.from(requireContext()).inflate(R.layout.recycler_header_main_service_lmg, viewGroup, false)
    }


    /**
     * A count of zero or less hides the badge, and any positive count is shown as a number. The
     * total badge count is updated in both cases.
     */
    fun refreshOfficialMessageBadge() {
        val user = AppSession.userData.value
        val customer_id = user?.customer_id ?: 0L
        val messageNum = SpHelper.getSharedPreferences(this, "chat_sp_group")
            .getInt(customer_id.toString() + "_official_message_num", 0)
        if (messageNum > 0) {
            val tvBadge: View = requireView().findViewById(R.id.tv_official_message_num)
            tvBadge.show()
            requireView().findViewById<ShapeTextView>(R.id.tv_official_message_num).text =
                messageNum.toString()
        } else {
            requireView().findViewById<View>(R.id.tv_official_message_num).hide()
        }
        AppSession.updateBadgeCount()
    }

    companion object {
        const val NO_TAB = 0
    }
}
