/*
 * Base QMUI fragment that inflates the layout a subclass names, then calls initViews before
 * initData once the view exists. adjustTopMargin pushes a header view below the status bar and an
 * optional second view below that header.
 */
package com.garvefen.healthmgr.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.qmuiteam.qmui.arch.QMUIFragment
import com.garvefen.common.androidktx.widget.TitleBar
import app.ui.view.onClick

abstract class NewBaseFragment : QMUIFragment() {
    abstract fun getLayoutViewId(): Int
    abstract fun initViews()
    abstract fun initData()

    override fun onViewCreated(rootView: View) {
        initViews()
        initData()
    }

    override fun onCreateView(): View {
        return LayoutInflater.from(activity).inflate(getLayoutViewId(), null)
    }

    companion object {
        const val defaultOffset = 0
    }

    //返回设置topMargin的值
    fun adjustTopMargin(contentView: View, topView: View?): Int {
        var result = defaultOffset
        // contentView must already have MarginLayoutParams, or this cast throws.
        val params = contentView.layoutParams as ViewGroup.MarginLayoutParams
        try {
            // If the height lookup throws, result stays at 0.
            result = BarUtils.getStatusBarHeight()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val statusbar_42dp = ConvertUtils.dp2px(30f)
        // Any height below 30dp, including the 0 fallback, becomes 30dp. For example, a 24dp bar
        // gives 30dp.
        if (result == defaultOffset || result < statusbar_42dp) {
            result = statusbar_42dp
        }
        params.topMargin = result
        contentView.layoutParams = params
        //如果是系统自定义的TitleBar
        if (contentView is TitleBar) {
            // Tapping the TitleBar's left icon pops this fragment.
            contentView.leftImageView().onClick {
                popBackStack()
            }
        }

        if (topView != null) {
            val p: ViewGroup.MarginLayoutParams = topView.layoutParams as ViewGroup.MarginLayoutParams
            // topView keeps its own margin plus the header offset plus 44dp. For example, 30dp +
            // 8dp + 44dp = 82dp.
            p.topMargin = result + p.topMargin + ConvertUtils.dp2px(44.0f)
            topView.layoutParams = p
        }
        return result
    }
}
