/*
 * Bottom popup that shows two CommonWordFragment pages in a ViewPager behind two text tabs; only
 * the second page is created with the is_custom flag set. k() builds the pages, keeps the tab
 * colours in step with the selected page, lets tab taps switch pages, and observes the
 * ActionSendCommonWord string event with a WordSendObserver bound to this popup. l() removes every
 * fragment whose class simple name is CommonWordFragment from the activity's fragment manager.
 * Both methods cast the context to FragmentActivity, so the popup needs such an activity as its
 * context.
 */
package com.garvefen.common.widget

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import app.module.common.ktx.view.setOnClick
import app.module.common.widget.WordSendObserver
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BottomPopupView
import com.garvefen.common.R
import com.garvefen.common.androidktx.core.bindFragment
import com.garvefen.common.frag.CommonWordFragment

class CommonWordPop(context: Context) : BottomPopupView(context) {


    override fun getImplLayoutId(): Int {
        return R.layout.popup_common_word
    }

    override fun k() {
        // The cast throws ClassCastException unless the popup was built with a FragmentActivity,
        // and the page fragments are added to that activity's own manager.
        val supportFragmentManager = (context as FragmentActivity).supportFragmentManager

        val fragmentList = mutableListOf<Fragment>()
        val defaultFragment = CommonWordFragment()
        val customFragment = CommonWordFragment()
        val bundle = Bundle()
        // Only the second page gets is_custom; the first has no arguments, which is what tells the
        // two otherwise identical fragment instances apart.
        bundle.putBoolean("is_custom", true)
        customFragment.arguments = bundle
        fragmentList.add(defaultFragment)
        fragmentList.add(customFragment)
        findViewById<ViewPager>(R.id.vp_common_language).bindFragment(supportFragmentManager, fragmentList)

        findViewById<ViewPager>(R.id.vp_common_language)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Page 0 darkens tabDefault to #111111 and greys tabCustom to #999999, while any
                // other index (here only 1) swaps the two colours.
                override fun onPageSelected(position: Int) {
                    if (position == 0) {
                        findViewById<TextView>(R.id.tabDefault).setTextColor(
                            Color.parseColor(
                                "#111111"
                            )
                        )
                        findViewById<TextView>(R.id.tabCustom).setTextColor(
                            Color.parseColor(
                                "#999999"
                            )
                        )
                    } else {
                        findViewById<TextView>(R.id.tabDefault).setTextColor(
                            Color.parseColor(
                                "#999999"
                            )
                        )
                        findViewById<TextView>(R.id.tabCustom).setTextColor(
                            Color.parseColor(
                                "#111111"
                            )
                        )
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })

        findViewById<TextView>(R.id.tabDefault).setOnClick {
            findViewById<ViewPager>(R.id.vp_common_language).currentItem =
                DEFAULT_TAB_INDEX
        }

        // DEFAULT_TAB_INDEX + 1 is 0 + 1 = 1, the index of the custom page in fragmentList.
        findViewById<TextView>(R.id.tabCustom).setOnClick {
            findViewById<ViewPager>(R.id.vp_common_language).currentItem =
                DEFAULT_TAB_INDEX + 1
        }

        //观察发送常用语事件
        LiveEventBus.get<String>("ActionSendCommonWord")
            .observe(context as LifecycleOwner, WordSendObserver(this))
    }

    override fun l() {
        val supportFragmentManager = (context as FragmentActivity).supportFragmentManager
        for (fragment in supportFragmentManager.fragments) {
            // Matching by simple class name removes every CommonWordFragment the activity's
            // manager holds, and commitAllowingStateLoss lets the removal run even after the
            // activity has saved its state.
            if (fragment.javaClass.simpleName == "CommonWordFragment") {
                supportFragmentManager.beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss()
            }
        }
    }

    companion object {
        private const val DEFAULT_TAB_INDEX = 0
    }
}
