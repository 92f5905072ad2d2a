/*
 * Shows an about page in a web view under a custom title bar that is pushed down below the status
 * bar. initView first enlarges the title bar container by the status bar height, then passes the
 * resulting height, converted to dp, to the page as a tBarHeight query parameter. It gives the
 * right-hand button a rounded gradient background and makes it open VipPriceDetailActivity, and it
 * swaps the title bar background once the page scrolls past 50. onDestroy clears the scroll
 * listener registered there, and back presses step through web history before closing the
 * activity.
 */
package com.garvefen.healthmgr.login.act

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import app.support.UiHelper
import app.ui.view.onClickWithView
import app.login.buy.KnowUsBackClickListener
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.tencent.smtt.sdk.WebView
import com.garvefen.common.androidktx.core.color
import com.garvefen.common.androidktx.core.dp2px
import com.garvefen.common.androidktx.core.drawable
import com.garvefen.common.androidktx.core.px2dp
import com.garvefen.common.androidktx.widget.TitleBar
import com.garvefen.common.base.BaseWebActivity
import com.garvefen.common.widget.CxydWebView
import com.garvefen.common.widget.shape.ShapeBuilder
import com.garvefen.healthmgr.R

class KnowUsActivity : BaseWebActivity() {
    override fun getLayoutId(): Int {
        return 2131558517
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun initView() {
        val titleBarParent = findViewById<LinearLayout>(R.id.title_bar_parent)
        // This must run before the URL is built, because its returned height is the value the page
        // receives as tBarHeight.
        val titleBarHeight = applyTopMargin(titleBarParent, null)

        val titleBar = findViewById<TitleBar>(R.id.titleBar)
        titleBar.setTitleColor(color(2131099759))
        titleBar.setLeftImage(2131231093, ConvertUtils.dp2px(10.0f))
        titleBar.setTitle(title = "了解蓝枫")
        titleBar.leftImageView().setOnClickListener(KnowUsBackClickListener(this))

        val baseUrl = "https://web.bluemaple.example/about?"
        // Because baseUrl already contains "?", the first branch applies and the parameter is
        // appended directly; for example, a 108 px bar at density 2 is sent as 54 dp.
        val url = baseUrl + when {
            baseUrl.contains("?") -> "tBarHeight=${px2dp(titleBarHeight.toFloat())}"
            baseUrl.contains("&") -> "tBarHeight=${px2dp(titleBarHeight.toFloat())}"
            else -> "&tBarHeight=${px2dp(titleBarHeight.toFloat())}"
        }

        val webViewParent = findViewById<FrameLayout>(R.id.webViewParent)
        initWebView(url, webViewParent)

        val tvRight = findViewById<TextView>(R.id.tv_right)
        // Builds a two-colour gradient, rotates it by 180 degrees, and applies it with rounded
        // corners as the button's background.
        val gradientBuilder = UiHelper.newColoredBuilder(
            tvRight.context,
            -1,
            null,
            2131100037,
            2131100035
        )
        gradientBuilder.setAngle(180)
        val gradient = gradientBuilder.build()
        val shapeBuilder = ShapeBuilder(tvRight.context, null)
        shapeBuilder.gradient = gradient
        shapeBuilder.setRadius(24)
        shapeBuilder.applyTo(tvRight)

        tvRight.onClickWithView {
            val context: Context = this@KnowUsActivity
            val intent = Intent(context, VipPriceDetailActivity::class.java)
            if ((intent as Any) !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
        webView.addScrollListener( object: CxydWebView.OnWebViewScrollListener{
            override fun onScrolled(
                webView: WebView?,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int,
            ) {
                if (scrollY > 50) { //滚动距离超过50时切换标题栏背景
                    findViewById<LinearLayout>(R.id.title_bar_parent).background =
                        this@KnowUsActivity.drawable(2131099856)
                }else{
                    // At 50 or less, including after scrolling back to the top, the other
                    // background is restored, so the bar switches in both directions.
                    findViewById<LinearLayout>(R.id.title_bar_parent).background =
                        this@KnowUsActivity.drawable(2131100264)
                }
            }

        })
    }

    override fun initData() {

    }

    override fun getContentLayoutId(): Int {
        return NONE
    }


    /**
     * 把状态栏高度加到View的高度上，并用同样大小的顶部内边距让出状态栏，返回新的高度
     */
    fun applyTopMargin(view: View, titleBarView: View?): Int {
        val paramsTitle = view.layoutParams as ViewGroup.LayoutParams

        // 状态栏高度
        var statusBarHeight = try {
            BarUtils.getStatusBarHeight()
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed lookup falls back to 0, which the minimum check below then raises to 30 dp.
            0
        }
        // 状态栏高度为0或小于30dp时,取30dp的高度
        val minHeight = dp2px(30f)
        if (statusBarHeight == 0 || statusBarHeight < minHeight) {
            statusBarHeight = minHeight.toInt()
        }
        // For example, a 48 px container with a 24 px status bar at density 2 uses the 60 px
        // minimum, so it becomes 108 px tall with 60 px of top padding, and 108 is returned.
        paramsTitle.height += statusBarHeight
        view.layoutParams = paramsTitle
        // Top padding equal to the added height keeps the bar's content in its original space
        // below the status bar; the left, right and bottom padding are set to 0.
        view.setPadding(0, statusBarHeight, 0, 0)
        return paramsTitle.height
    }
    override fun onBackPressed() {
        // Web history handles back first; the activity closes only when agentWeb is null or back()
        // returns false.
        if (agentWeb == null) {
            super.onBackPressed()
        } else if (!agentWeb!!.back()) {
            super.onBackPressed()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Removes the anonymous scroll listener, which holds a reference to this activity, from
        // the web view's listener list.
        webView.scrollListeners.clear()
    }

    companion object {
        const val NONE = 0
    }

}
