/*
 * A base activity that sets up the status bar before the superclass onCreate runs and rescales
 * every Resources lookup so the screen width maps to 375 design units. Subclasses change the bar's
 * text mode, colour and visibility, and can switch off the scaling, by overriding the open hooks
 * that onCreate and getResources read. adaptTopMargin is a helper that subclasses call to push
 * their content below the status bar.
 */
package com.garvefen.common.act

import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.garvefen.common.base.BaseActivity

abstract class AdaptActivity : BaseActivity() {
    /**
     * 状态栏字体深色模式
     */
    open fun isLightMode(): Boolean {
        return true
    }

    /**
     * 状态栏颜色
     */
    @ColorRes
    open fun getStatusBarColor(): Int {
        return android.R.color.transparent
    }

    /**
     * 全屏：隐藏状态栏
     */
    open fun allowFullScreen(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, isLightMode())
        // setStatusBarColor returns the view drawn behind the status bar, and that view takes the
        // @ColorRes from getStatusBarColor as its background.
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT).setBackgroundResource(getStatusBarColor())
        if (allowFullScreen()) BarUtils.setStatusBarVisibility(this, false)
        // The bar settings run before super.onCreate, so they are already in place when
        // BaseActivity's own creation steps run.
        super.onCreate(savedInstanceState)
    }

    /**
     * false keeps the system density instead of the 375 design width.
     */
    open fun isAdaptEnabled(): Boolean {
        return true
    }

    /**
     * Sets contentView's top margin to the status bar height (at least 30dp) and returns it;
     * topView, when given, moves down by that margin and the 44dp title bar.
     */
    fun adaptTopMargin(contentView: View, topView: View?): Int {
        // For example, with a 75px status bar and 30dp equal to 90px, the result is 90.
        val result = Math.max(BarUtils.getStatusBarHeight(), ConvertUtils.dp2px(30f))
        // This cast throws if contentView's parent gives it layout params without margins.
        val params = contentView.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = result
        contentView.layoutParams = params
        if (topView != null) {
            val topParams = topView.layoutParams as ViewGroup.MarginLayoutParams
            // The existing margin is kept. For example, 90 + 10 + 132 (44dp at density 3) gives
            // 232.
            topParams.topMargin = result + topParams.topMargin + ConvertUtils.dp2px(44f)
            topView.layoutParams = topParams
        }
        return result
    }

    override fun getResources(): Resources {
        // This runs on every getResources call, so each lookup applies the chosen density again,
        // either the system one or the adapted one.
        if (!isAdaptEnabled()) return AdaptScreenUtils.closeAdapt(super.getResources())
        // On a 1080px-wide screen, one design unit becomes 1080/375 = 2.88px.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 375)
    }

    override fun onResume() {
        super.onResume()
    }
}
