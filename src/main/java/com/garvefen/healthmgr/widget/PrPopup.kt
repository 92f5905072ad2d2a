/*
 * Shows a full-screen popup whose WebView loads a fixed page and whose button closes it; the views
 * come from the layout that getImplLayoutId returns.
 */
package com.garvefen.healthmgr.widget

import android.content.Context
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient
import com.lxj.xpopup.impl.FullScreenPopupView
import com.garvefen.common.androidktx.core.click
import com.garvefen.healthmgr.R
import kotlinx.android.synthetic.main.popup_pr.view.*

class PrPopup(context: Context) : FullScreenPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        webView.settings.javaScriptEnabled = true
        // The cache is bypassed, so every opening loads the page fresh from the network.
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.webChromeClient = WebChromeClient()
        // A default WebViewClient keeps followed links inside this WebView instead of an outside
        // browser.
        webView.webViewClient = WebViewClient()
        webView.loadUrl("https://www.vendor.example/pr")
        btnClose.click {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_pr
    }
}
