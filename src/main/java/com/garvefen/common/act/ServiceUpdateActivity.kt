/*
 * Shows a service-upgrade screen whose title and web page come from
 * ExistingServicesVM.customerServiceTimesData, plus a button that opens ChatActivity for the
 * signed-in user. initData reads the title and URL with !!, so if either is missing the exception
 * is printed and no page is built, which leaves agentWeb uninitialized. onBackPressed and
 * onDestroy check isInitialized for that case.
 */
package com.garvefen.common.act


import com.garvefen.common.base.TitleBarActivity
import android.webkit.WebSettings
import android.widget.FrameLayout
import com.just.agentweb.AgentWeb
import com.garvefen.common.R
import com.garvefen.common.androidktx.core.click
import com.garvefen.common.androidktx.core.startActivity
import app.vm.coroutine.AppSession
import com.garvefen.common.vm.ExistingServicesVM
import kotlinx.android.synthetic.main.activity_service_update.*

class ServiceUpdateActivity : TitleBarActivity() {
    override fun getContentLayoutId(): Int = R.layout.activity_service_update

    override fun initView() {
        super.initView()
        titleBar.setup(title = "服务升级")

        tv_service.click {
            // The group id is passed as it is, but the two ids go through toString(), so a missing
            // user or id arrives as the text "null". is_service is always true from this screen.
            startActivity<ChatActivity>("group_id" to AppSession.userData.value?.cstIMGroupId,
                    "fdt_id" to AppSession.userData.value?.cst_id.toString(),
                    "member_id" to AppSession.userData.value?.customer_id.toString(),"is_service" to true)
        }
    }

    lateinit var agentWeb: AgentWeb
    var enableCache = false
    override fun initData() {
        try {
            titleBar.setup(title = ExistingServicesVM.customerServiceTimesData.value?.servicePackageDesc?.times_card_intro_title!!)
            initWeb(ExistingServicesVM.customerServiceTimesData.value?.servicePackageDesc?.times_card_intro_url!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    //加载网页
    fun initWeb(url: String) {
        // An empty URL still builds the AgentWeb, then turns caching off and loads an empty
        // document, so the frame shows a blank page.
        if (url.isNotEmpty()) {
            agentWeb = AgentWeb.with(this)//设置WEBVIEW父组件
                    .setAgentWebParent(webViewParent as FrameLayout, FrameLayout.LayoutParams(-1, -1))
                    .useDefaultIndicator()// 使用默认进度条
                    .createAgentWeb()
                    .ready()
                    .go(url)
        } else {
            agentWeb = AgentWeb.with(this)//设置WEBVIEW父组件
                    .setAgentWebParent(webViewParent as FrameLayout, FrameLayout.LayoutParams(-1, -1))
                    .useDefaultIndicator()// 使用默认进度条
                    .createAgentWeb()
                    .ready()
                    .go(null)

            agentWeb.webCreator.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            agentWeb.webCreator.webView.loadDataWithBaseURL("", "", null, null, null)
        }
    }

    override fun onBackPressed() {
        if (::agentWeb.isInitialized) {
            // back() returns true when the web view stepped back in its own history; only when
            // there is nothing to go back to does the activity itself close.
            if (!agentWeb.back())
                super.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        if (::agentWeb.isInitialized) {
            // With enableCache at its default of false, the WebView lifecycle is torn down before
            // the activity; the web cache is cleared either way.
            if (!enableCache)
                agentWeb.webLifeCycle.onDestroy()
            agentWeb.clearWebCache()
        }
        super.onDestroy()
    }
}
