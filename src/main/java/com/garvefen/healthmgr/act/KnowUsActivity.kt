/*
 * Shows an introduction web page inside the activity and offers two buttons that open
 * WebRegisterActivity for apply_type 1 or apply_type 2. initView styles the bars, works out a top
 * offset from the status bar height, and wires the buttons to pages that receive that offset as
 * top_height. It then configures and loads the WebView and closes the screen when a "GoBackLogin"
 * event arrives.
 */
package com.garvefen.healthmgr.act

import android.os.Build
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.BarUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.necer.utils.CalendarUtil
import com.garvefen.common.act.TitleBarActivity
import com.garvefen.common.androidktx.core.click2
import com.garvefen.common.androidktx.core.color
import com.garvefen.common.androidktx.core.px2dp
import com.garvefen.common.androidktx.widget.ShapeTextView
import com.blankj.utilcode.util.ConvertUtils
import com.garvefen.healthmgr.R

class KnowUsActivity : TitleBarActivity() {

    override fun getBodyLayout(): Int {
        return R.layout.activity_know_us
    }

    override fun initData() {

    }

    /**
     * Holds pixels until the conversion in initView and dp afterwards; the button handlers read it
     * only after that conversion.
     */
    var height = 0

    override fun initView() {
        super.initView()

        setStatusBarColor(color(R.color.app_white))

        setTitleBarColor(color(R.color.app_white))

        BarUtils.setStatusBarLightMode(this, true)

        titleBar().setTitleColor(color(R.color.app_black))

        titleBar().setupLeftImage(R.mipmap.ic_back, ConvertUtils.dp2px(10f))

        // The title is blank, so only the back image shows in the title bar.
        titleBar().setup(title = "")

        // If the status bar height cannot be read, 0 is used and the 30dp floor below replaces it.
        height = try {
            BarUtils.getStatusBarHeight()
        }catch (e: Exception) {
            e.printStackTrace()
            0
        }
        // The 30dp floor in pixels. For example, at density 3 cc is 90, so a 72px status bar
        // becomes 90px and then 30dp, while a 96px bar stays 96px and becomes 32dp.
        val cc = CalendarUtil.dp2px(this, 30)

        // at least 30dp, passed to the pages in dp
        if (height == 0 || height < cc) height = cc.toInt()

        height = this.px2dp(height * 1.0f)

        findViewById<ShapeTextView>(R.id.tv_left).click2 {
            WebRegisterActivity.start("申请体验", url = "https://www.intro-site.example/introduce/?page=apply&apply_type=1&top_height=$height")
        }

        findViewById<TextView>(R.id.tv_right).click2 {
            WebRegisterActivity.start("申请会员", url = "https://www.intro-site.example/introduce/?page=apply&apply_type=2&top_height=$height")
        }

        if (Build.VERSION.SDK_INT >= 21) {
            findViewById<WebView>(R.id.webview).settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }


        findViewById<WebView>(R.id.webview).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.webview).settings.useWideViewPort = true
        findViewById<WebView>(R.id.webview).settings.allowFileAccess = false
        findViewById<WebView>(R.id.webview).settings.loadWithOverviewMode = true
        findViewById<WebView>(R.id.webview).settings.domStorageEnabled = true

        findViewById<WebView>(R.id.webview).settings.setSupportZoom(true)
        findViewById<WebView>(R.id.webview).settings.pluginState = WebSettings.PluginState.ON

        // Without caching, the page is fetched again on every visit.
        findViewById<WebView>(R.id.webview).settings.cacheMode = WebSettings.LOAD_NO_CACHE

        findViewById<WebView>(R.id.webview).loadUrl("https://www.intro-site.example/introduce/")

        // Every link the page navigates to is loaded into this same WebView, and returning true
        // stops the default handling, so browsing stays in the activity.
        findViewById<WebView>(R.id.webview).webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, murl: String?): Boolean {
                findViewById<WebView>(R.id.webview).loadUrl(murl)
                return true
            }
        }


        // The observer is bound to this activity's lifecycle, so it stops with the screen.
        LiveEventBus.get("GoBackLogin").observe(this, Observer<Any> {
            finish()
        })

    }

}
