/*
 * Shows a bottom popup holding two MemberFragment pages in a ViewPager, with two tab buttons, a
 * close button and a bottom bar. The constructor's type picks the popup's height and gravity:
 * types 0 and 2 open at the bottom, and types 1 and 3 open at full height on the right. onCreate
 * wires the pager, tabs and bottom bar, and the page listener keeps the shared currentPage and the
 * tab colours in step. Tab titles come from comparing the stream count in TalveRioViewModel with
 * the member count in MeetNetViewModel. onDestroy detaches the listener.
 */
package com.garvefen.talverio.call.dialog

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import app.ui.view.hide
import app.ui.view.show
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.garvefen.common.androidktx.core.bindFragment
import com.garvefen.common.androidktx.widget.ShapeTextView
import com.garvefen.common.widget.shape.ShapeBuilder
import com.garvefen.talverio.R
import com.garvefen.talverio.call.fragment.MemberFragment
import com.garvefen.talverio.call.viewmodel.MeetNetViewModel
import com.garvefen.talverio.call.viewmodel.TalveRioViewModel

/**
 * 成员管理
 */
class MemberManagerDialog(context: Context, var type:Int,var talveRioViewModel: TalveRioViewModel,var meetNetViewModel: MeetNetViewModel) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_room_member_manager
    }

    override fun getInternalFragmentNames(): List<String?> {
        return ArrayList<String?>().apply {
            // Two entries match the two MemberFragment pages created in onCreate.
            add(MemberFragment::class.simpleName)
            add(MemberFragment::class.simpleName)
        }
    }

    /**
     * Types 0 and 2 take 80% of the app height, so an app height of 2000 gives 1600. Types 1 and 3
     * take the full height, and any other type gives 0.
     */
    override fun getPopupHeight(): Int {
        if (type == 0){
            return XPopupUtils.getAppHeight(context).toDouble().times(0.8).toInt()
        }
        if (2 == type){
            return XPopupUtils.getAppHeight(context).toDouble().times(0.8).toInt()
        }
        if (3 == type){
            return XPopupUtils.getAppHeight(context)
        }
        if (1 == type) return XPopupUtils.getAppHeight(context)
        return 0
    }

    /**
     * Returns the shorter screen side, so a 1080x2340 screen gives 1080 in either orientation.
     */
    override fun getPopupWidth(): Int {
        val maxAdaptWidth = ScreenUtils.getScreenWidth()
        val maxAdaptHeight = ScreenUtils.getScreenHeight()
        return if (maxAdaptWidth > maxAdaptHeight) maxAdaptHeight else maxAdaptWidth
    }

    override fun onCreate() {
        // The gravity is applied to the container's layout params here because the popup's gravity
        // depends on type.
        val lp = bottomPopupContainer.layoutParams as FrameLayout.LayoutParams
        lp.gravity = getLayoutGravity()
        bottomPopupContainer.layoutParams = lp

        // This cast fails with ClassCastException unless the popup was built with a
        // FragmentActivity context.
        val context = context as FragmentActivity

        // The third argument orders the pages so that 0 sits under tabOne and 1 under tabTwo.
        val fragments = listOf(
            MemberFragment.newInstance(talveRioViewModel,meetNetViewModel,0),
            MemberFragment.newInstance(talveRioViewModel,meetNetViewModel,1),
        )

        // A limit of 2 keeps both pages alive, so switching tabs does not rebuild a fragment.
        findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit =2
        findViewById<ViewPager>(R.id.viewPager).bindFragment(
            context.supportFragmentManager,
            fragments,
            null
        )
        // The listener is attached only after this assignment, so restoring the page does not
        // reach onPageSelected; updateTabColors is therefore called directly below.
        findViewById<ViewPager>(R.id.viewPager).currentItem = currentPage
        findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(listener)
        updateTabTitles()
        updateTabColors()

        updateBottomBar()

        findViewById<ImageView>(R.id.close).setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.tabTwo).setOnClickListener {
            setCurrentItem(1)
        }
        findViewById<TextView>(R.id.tabOne).setOnClickListener {
            setCurrentItem(0)
        }
        findViewById<ShapeTextView>(R.id.btnCloseMic).setOnClickListener { }
        findViewById<ShapeTextView>(R.id.btnOpenMic).setOnClickListener { }
        findViewById<ShapeTextView>(R.id.btnCloseVideo).setOnClickListener { }
        findViewById<ShapeTextView>(R.id.btnOpenVideo).setOnClickListener { }
    }

    /**
     * This is public, so it can be called again when the host changes. It throws if currentMember
     * is null. Hosts see the bottom bar and the title "member management"; others see only
     * "members".
     */
    fun updateBottomBar() {
        if (talveRioViewModel.currentMember!!.isHost){
            findViewById<LinearLayout>(R.id.llbottom).show()
            findViewById<TextView>(R.id.title).text = "成员管理"
        }else{
            findViewById<LinearLayout>(R.id.llbottom).hide()
            findViewById<TextView>(R.id.title).text = "成员"
        }
    }
    /**
     * The grouping of types matches getPopupHeight: 0 and 2 are bottom sheets, and 1 and 3 are
     * side panels.
     */
    private fun getLayoutGravity(): Int {
        return if (type == 0 || 2 == type) {
            Gravity.BOTTOM
        } else if (3 == type || 1 == type) {
            Gravity.RIGHT
        } else {
            Gravity.NO_GRAVITY
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        findViewById<ViewPager>(R.id.viewPager).removeOnPageChangeListener(listener)
    }
    /**
     * As a property initializer, this runs during construction, so it is already set when onCreate
     * registers it.
     */
    private val listener = object :
        ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }
        override fun onPageScrollStateChanged(state: Int) {}
        // Storing the position in the companion field lets the next dialog reopen on this tab.
        override fun onPageSelected(position: Int) {
            currentPage = position
            updateTabColors()
        }
    }

    /**
     * Only the fill and the stroke swap between the tabs: the selected tab gets white text on a
     * 4971ff fill, and the other gets dark text with a 1-unit ededed stroke. Each tab keeps its
     * own corner radii in both states.
     */
    private fun updateTabColors() {
        findViewById<TextView>(R.id.tabOne).setTextColor(context.resources.getColor(if(currentPage==0) R.color.white else R.color.color_3b3e45))
        findViewById<TextView>(R.id.tabTwo).setTextColor(context.resources.getColor(if(currentPage==0) R.color.color_3b3e45 else R.color.white))
        if (currentPage == 0){
            ShapeBuilder(context,null).apply {
                backgroundColor = R.color.color_4971ff
                setRadius(4,0,4,0)
                applyTo(findViewById<TextView>(R.id.tabOne))
            }
            ShapeBuilder(context,null).apply {
                setStroke(1,R.color.color_ededed)
                setRadius(0,4,0,4)
                applyTo(findViewById<TextView>(R.id.tabTwo))
            }
        }else{
            ShapeBuilder(context,null).apply {
                setStroke(1,R.color.color_ededed)
                setRadius(4,0,4,0)
                applyTo(findViewById<TextView>(R.id.tabOne))
            }
            ShapeBuilder(context,null).apply {
                backgroundColor = R.color.color_4971ff
                setRadius(0,4,0,4)
                applyTo(findViewById<TextView>(R.id.tabTwo))
            }
        }
    }

    /**
     * Changing currentItem goes through the listener, which updates currentPage and the colours.
     */
    private fun setCurrentItem(position: Int) {
        findViewById<ViewPager>(R.id.viewPager)?.currentItem =position
    }
    /**
     * notJoin is the member count minus the stream count. For example, 10 members and 6 streams
     * give the titles "in meeting (6)" and "not joined (4)". A result of zero or less shows the
     * title without a count.
     */
    fun updateTabTitles() {
        val inMeet = talveRioViewModel.streams
        val notJoin = meetNetViewModel.members.size - inMeet.size
        findViewById<TextView>(R.id.tabOne).text = "会议中(${inMeet.size})"
        findViewById<TextView>(R.id.tabTwo).text = if (notJoin>0) "未入会($notJoin)" else "未入会"
    }
    /**
     * currentPage lives in the companion, so every instance shares it and it outlives dismissal.
     * The shown code never resets it to DEFAULT_TAB.
     */
    companion object {
        const val DEFAULT_TAB = 0
        var currentPage = DEFAULT_TAB
    }
}
