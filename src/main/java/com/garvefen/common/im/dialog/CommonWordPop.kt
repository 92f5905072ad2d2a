/*
 * Shows a bottom popup whose ViewPager holds two CommonWordFragment pages, the second flagged as
 * custom, with two tab labels that switch pages and are recolored as the selected page changes.
 * The fragments live in the host activity's fragment manager, so onDismiss removes them there. The
 * context must be a FragmentActivity that is also a LifecycleOwner, because onCreate casts it to
 * both.
 */
package com.garvefen.common.im.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import app.im.popup.CommonWordPopDismissObserver
import app.ui.view.onClick
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garvefen.common.androidktx.core.bindFragment
import com.lxj.xpopup.core.BottomPopupView
import com.garvefen.common.R
import com.garvefen.common.im.fragment.CommonWordFragment

class CommonWordPop(context: Context) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.popup_common_word
    }


    override fun onCreate() {
        // Using the activity's manager rather than a child manager is why the pages must be
        // removed by hand in onDismiss.
        val fm: FragmentManager = (context as FragmentActivity).supportFragmentManager
        val default = CommonWordFragment()
        val custom = CommonWordFragment()
        val bundle = Bundle()
        // Only the second page gets arguments; the first page's arguments stay null.
        bundle.putBoolean("is_custom", true)
        custom.arguments = bundle
        findViewById<ViewPager>(R.id.vp_common_language).bindFragment(fm, listOf(default, custom), null)
        findViewById<ViewPager>(R.id.vp_common_language).addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Colors change only on selection, so the tabs keep their layout colors until
                    // the first page change.
                    if (position == 0) {
                        findViewById<TextView>(R.id.tabDefault).setTextColor(Color.parseColor("#111111"))
                        findViewById<TextView>(R.id.tabCustom).setTextColor(Color.parseColor("#999999"))
                    } else {
                        findViewById<TextView>(R.id.tabDefault).setTextColor(Color.parseColor("#999999"))
                        findViewById<TextView>(R.id.tabCustom).setTextColor(Color.parseColor("#111111"))
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            }
        )
        findViewById<TextView>(R.id.tabDefault).onClick {
            findViewById<ViewPager>(R.id.vp_common_language).currentItem =
                DEFAULT_TAB
        }
        findViewById<TextView>(R.id.tabCustom).onClick {
            findViewById<ViewPager>(R.id.vp_common_language).currentItem = 1
        }
        // The observer is tied to the activity's lifecycle, not the popup's, and each onCreate
        // adds another one.
        LiveEventBus.get<Any>("ActionSendCommonWord")
            .observe(context as LifecycleOwner, CommonWordPopDismissObserver(this))
    }

    companion object {
        const val DEFAULT_TAB = 0
    }

    override fun onDismiss() {
        super.onDismiss()
        val fm =  (context as FragmentActivity).supportFragmentManager

        fm.fragments.forEach {
             // Matching by simple name removes every CommonWordFragment in the activity's manager;
             // commitAllowingStateLoss lets this run even after the activity has saved its state.
             if(it.javaClass.simpleName=="CommonWordFragment"){
                 fm.beginTransaction().remove(it).commitAllowingStateLoss()
             }
        }
    }
}
