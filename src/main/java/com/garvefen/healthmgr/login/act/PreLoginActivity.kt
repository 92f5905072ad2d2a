/*
 * Shows a vertical welcome pager that moves one page at a time, with a skip/replay button and a
 * bouncing hint image. When launched with is_show_logout, it also reports why the user was signed
 * out. The button click and the scroll listener both set the label, the hint's visibility and its
 * animation, so the two paths must stay consistent.
 */
package com.garvefen.healthmgr.login.act

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.garvefen.common.act.AdaptActivity
import com.garvefen.common.util.MDialog
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.login.adapter.WelcomeAdapter
import app.login.buy.PreLoginItemClick
import app.login.welcome.WelcomeBean
import app.ui.view.onClickWithView
import kotlinx.android.synthetic.main.activity_prologin.*

class PreLoginActivity : AdaptActivity() {
    // Four entries name an animation zip under anim/, and the fifth, at index pages.size - 1 = 4,
    // is where skip jumps.
    private val pages =
        listOf(
            WelcomeBean("anim/login_page1.zip"),
            WelcomeBean("anim/login_page2.zip"),
            WelcomeBean("anim/login_page3.zip"),
            WelcomeBean("anim/login_page4.zip"),
            WelcomeBean(""),
        )
    private lateinit var mSnapHelper: SnapHelper
    lateinit var nextAnim: TranslateAnimation

    override fun getLayoutId() = R.layout.activity_prologin
    override fun initData() {}

    override fun initView() {
        // A value of 0 or a missing extra means a normal launch, and 99 shows an expiry toast. Any
        // other value shows a dialog whose action goes to ServiceCallListener.
        val isExit = intent.getIntExtra("is_show_logout", 0)
        if (isExit != 0) {
            if (isExit == 99) {
                ToastUtils.showShort("身份验证已过期\n请重新登录")
            } else {
                MDialog.tip(this, "您的账户已于其他设备登录,当前设备将退出登录,如非您本人操作,请及时联系我们。", "我知道了", "联系客服", ServiceCallListener())
            }
        }

        welcomeRv.layoutManager = LinearLayoutManager(this)
        val adapter = WelcomeAdapter(pages)
        adapter.setOnItemChildClickListener(PreLoginItemClick(this))
        welcomeRv.adapter = adapter
        mSnapHelper = PagerSnapHelper()
        mSnapHelper.attachToRecyclerView(welcomeRv)
        // Moves the hint 50px down over 1000ms and back, repeating forever, because REVERSE plays
        // every other repeat backwards.
        nextAnim = TranslateAnimation(0f, 0f, 0f, 50f)
        nextAnim.repeatMode = Animation.REVERSE
        nextAnim.duration = 1000L
        nextAnim.repeatCount = Animation.INFINITE
        imNextTip.startAnimation(nextAnim)
        tvNext.text = "跳过"
        tvNext.onClickWithView {
            // Decides by the label text: skip jumps to the last page and stops the hint, while
            // replay returns to page 0 and restarts it.
            if (tvNext.text == "跳过") {
                welcomeRv.scrollToPosition(pages.size - 1)
                tvNext.text = "再看一遍"
                imNextTip.visibility = View.GONE
                imNextTip.clearAnimation()
            } else {
                welcomeRv.scrollToPosition(0)
                tvNext.text = "跳过"
                imNextTip.visibility = View.VISIBLE
                imNextTip.startAnimation(nextAnim)
            }
        }

        welcomeRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager
                val linearLayoutManager = layoutManager as LinearLayoutManager
                val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
                // On the last page, position 4 of 5, the hint is cleared, which leaves
                // imNextTip.animation null. The else branch checks for that null, so the hint
                // restarts once on leaving the last page rather than on every scroll event.
                if (lastVisibleItemPosition == linearLayoutManager.itemCount - 1) {
                    tvNext.text = "再看一遍"
                    imNextTip.visibility = View.GONE
                    imNextTip.clearAnimation()
                } else {
                    if (imNextTip.animation == null) {
                        tvNext.text = "跳过"
                        imNextTip.visibility = View.VISIBLE
                        imNextTip.startAnimation(nextAnim)
                    }
                }
            }
        })
    }

    override fun allowFullScreen() = true

    override fun onBackPressed() {
        // Finishes every activity that ActivityUtils tracks, with no transition, before the
        // default back handling runs.
        ActivityUtils.getActivityList().forEach {
            it.finish()
            it.overridePendingTransition(0, 0)
        }

        super.onBackPressed()
    }
}
