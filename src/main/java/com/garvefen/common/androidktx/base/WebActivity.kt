/*
 * Builds a title bar and a WebView in a vertical LinearLayout in code and loads the "url" extra.
 * Back presses walk the WebView history before closing the screen, and the WebView is destroyed
 * with the activity. The companion starts it from whatever context is at hand.
 */
package com.garvefen.common.androidktx.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.garvefen.common.androidktx.AndroidKtxConfig
import com.garvefen.common.androidktx.core.intentOf
import com.garvefen.common.androidktx.widget.TitleBar

/** Web page under a title bar with a back button; extras "title" and "url". */
class WebActivity : AppCompatActivity() {
    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing title becomes an empty string.
        val titleBar = TitleBar(this).setup(title = intent.getStringExtra("title") ?: "")
        titleBar.setLeftImage(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        titleBar.leftImageView().setOnClickListener { onBackPressed() }
        webView = WebView(this)
        // Pages that need JavaScript or localStorage would not work without these two settings.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // With a WebViewClient set, links open inside this WebView rather than in an external
        // browser.
        webView.webViewClient = WebViewClient()
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // The bar is 44 dp high; the WebView's weight of 1 gives it the rest of the height.
            addView(titleBar, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(44f)))
            addView(webView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        // A missing url loads an empty string.
        webView.loadUrl(intent.getStringExtra("url") ?: "")
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        /** Opens url from the top activity (or the application) with title over it. */
        @JvmStatic
        fun start(title: String?, url: String?) {
            // When the fallback context is not an Activity, intentOf adds FLAG_ACTIVITY_NEW_TASK,
            // which starting from such a context requires.
            val context = ActivityUtils.getTopActivity() ?: AndroidKtxConfig.context
            context.startActivity(context.intentOf(WebActivity::class.java, arrayOf("title" to title, "url" to url)))
        }
    }
}
