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
import app.shared.common.shape.drawable.GradientStyle
import app.shared.common.shape.drawable.ShapeBuilder
import app.shared.common.view.ext.onClickWithView
import app.login.buy.KnowUsBackClickListener
import com.just.agentweb.LogUtils
import com.tencent.smtt.sdk.WebView
import com.garvefen.common.androidktx.widget.TitleBar
import com.garvefen.common.base.BaseWebActivity
import com.garvefen.common.widget.CxydWebView
import com.garvefen.healthmgr.R
import lib.adapt.size.util.AdaptUtils

class KnowUsActivity : BaseWebActivity() {
    override fun getLayoutId(): Int {
        return 2131558517
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun initView() {
        val titleBarParent = findViewById<LinearLayout>(R.id.title_bar_parent)
        // The returned height includes the status bar space and is sent to the page in the URL.
        val titleBarHeight = adaptTitleBar(titleBarParent)

        val titleBar = findViewById<TitleBar>(R.id.titleBar)
        titleBar.setTitleColor(LogUtils.L(this, 2131099759))
        titleBar.setLeftIcon(2131231093, AdaptUtils.optAdaptValue(10.0f))
        titleBar.setTitle(title = "了解蓝枫")
        titleBar.leftView.setOnClickListener(KnowUsBackClickListener(this))

        val baseUrl = "https://web.bluemaple.example/about?"
        val url = baseUrl + when {
            // Passes the adapted title bar height to the page so its content can start below the
            // overlaid title bar.
            baseUrl.contains("?") -> "tBarHeight=${LogUtils.z1(this, titleBarHeight)}"
            baseUrl.contains("&") -> "tBarHeight=${LogUtils.z1(this, titleBarHeight)}"
            else -> "&tBarHeight=${LogUtils.z1(this, titleBarHeight)}"
        }

        val webViewParent = findViewById<FrameLayout>(R.id.webViewParent)
        initWebView(url, webViewParent)

        val tvRight = findViewById<TextView>(R.id.tv_right)
        val gradientBuilder = GradientStyle.Builder(
            -1,
            null,
            LogUtils.L(tvRight.context, 2131100037),
            LogUtils.L(tvRight.context, 2131100035)
        )
        gradientBuilder.builder(180)
        val gradient = gradientBuilder.build()
        val shapeBuilder = ShapeBuilder(tvRight.context, null)
        shapeBuilder.gradient = gradient
        shapeBuilder.radius(24)
        shapeBuilder.into(tvRight)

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
                // Past 50 of vertical scroll the title bar gets a different background; scrolling
                // back to 50 or less restores the other one.
                if (scrollY > 50) { //滚动距离超过50时切换标题栏背景
                    findViewById<LinearLayout>(R.id.title_bar_parent).background =
                        LogUtils.e0(this@KnowUsActivity, 2131099856)
                }else{
                    findViewById<LinearLayout>(R.id.title_bar_parent).background =
                        LogUtils.e0(this@KnowUsActivity, 2131100264)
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
    override fun applyTopMargin(view: View, titleBarView: View?): Int {
        val paramsTitle = view.layoutParams as ViewGroup.LayoutParams

        // 状态栏高度
        var statusBarHeight = try {
            LogUtils.M0()
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed lookup falls back to 0 and is then raised to the 30dp minimum below.
            0
        }
        // 状态栏高度为0或小于30dp时,取30dp的高度
        val minHeight = LogUtils.c0(this, 30)
        // Any status bar height below 30dp, including a failed lookup, is raised to 30dp so the
        // title bar always leaves some room at the top.
        if (statusBarHeight == 0 || statusBarHeight < minHeight) {
            statusBarHeight = minHeight.toInt()
        }
        // Grow the height by the status bar and pad the top by the same amount, so the title bar
        // content keeps its size below the status bar. With height 100 and a status bar of 60, the
        // view becomes 160 tall with 60 top padding.
        paramsTitle.height += statusBarHeight
        view.layoutParams = paramsTitle
        view.setPadding(0, statusBarHeight, 0, 0)
        return paramsTitle.height
    }
    override fun onBackPressed() {
        if (agentWeb == null) {
            super.onBackPressed()
        } else if (!agentWeb!!.back()) {
            super.onBackPressed()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Drops the scroll listeners, which hold this activity, once it is destroyed.
        webView.scrollListeners.clear()
    }

    companion object {
        const val NONE = 0
    }

}
