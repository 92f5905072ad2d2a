/*
 * Shows the same service-upgrade layout as a lock-upgrade page, with the title and URL taken from
 * MemberVM.cardGetData and a button that opens ChatActivity for the signed-in user. initData
 * registers the observer before calling getCardGet, so the fetched card data reaches it. Each
 * non-null emission that carries servicePackageDesc builds a new AgentWeb and replaces the field.
 * A missing title or URL falls back to an empty string, which sends initWeb down its blank-page
 * branch.
 */
package com.garvefen.common.act


import com.garvefen.common.base.TitleBarActivity
import android.webkit.WebSettings
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.just.agentweb.AgentWeb
import com.garvefen.common.R
import com.garvefen.common.androidktx.core.click
import com.garvefen.common.androidktx.core.getVM
import com.garvefen.common.androidktx.core.startActivity
import app.vm.coroutine.AppSession
import com.garvefen.common.vm.MemberVM
import kotlinx.android.synthetic.main.activity_service_update.*

class ServiceUpdateTwoActivity : TitleBarActivity() {
    override fun getContentLayoutId(): Int = R.layout.activity_service_update

    lateinit var memberVM: MemberVM
    override fun initView() {
        super.initView()
        tv_service.click {
            startActivity<ChatActivity>("group_id" to AppSession.userData.value?.cstIMGroupId,
                    "fdt_id" to AppSession.userData.value?.cst_id.toString(),
                    "member_id" to AppSession.userData.value?.customer_id.toString(),"is_service" to true)
        }
    }


    lateinit var agentWeb: AgentWeb
    var enableCache = false
    override fun initData() {
        memberVM = getVM(MemberVM::class.java)
        // Emissions that are null or lack servicePackageDesc are ignored, which leaves the title
        // unchanged and agentWeb uninitialized until a usable one arrives.
        memberVM.cardGetData.observe(this, Observer {
            if (it != null && it.servicePackageDesc != null) {
                titleBar.setup(title = it.servicePackageDesc?.lock_upgrade_title ?: "")
                initWeb(it.servicePackageDesc?.lock_upgrade_url ?: "")
            }
        })
        memberVM.getCardGet()
    }

    //加载网页
    fun initWeb(url: String) {
        // For a non-empty URL the page loads straight into webViewParent, filling its width and
        // height (-1 is MATCH_PARENT), with the default progress bar.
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
            // Back moves through the web history first and only closes the activity when AgentWeb
            // reports that it could not go back.
            if (!agentWeb.back())
                super.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        if (::agentWeb.isInitialized) {
            if (!enableCache)
                agentWeb.webLifeCycle.onDestroy()
            agentWeb.clearWebCache()
        }
        super.onDestroy()
    }
}
