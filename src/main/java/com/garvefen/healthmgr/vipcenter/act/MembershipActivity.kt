/*
 * Shows the membership screen: a carousel of membership cards above a three-column grid that lists
 * the powers of the selected card. initData reads customerMembershipId from the intent and gets
 * CenterViewModel. It then attaches observers to the view model's memberShips and booleanResult,
 * and points memberShips at a MemberShipListSource built from the view model's service. initView
 * wires the carousel and the grid. Selecting a page stores currentPosition and refills the grid
 * from memberShipList at that index, and activating a card passes its position to the view model's
 * loadFlag. The observer and click-listener classes are handed the activity itself.
 */
package com.garvefen.healthmgr.vipcenter.act

import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.view.SpHelper
import app.vipcenter.callback.MembershipDataObserver
import app.vipcenter.callback.MembershipItemClickListener
import app.vipcenter.callback.MembershipSpanSizeLookup
import app.vipcenter.callback.MembershipStatusObserver
import app.vipcenter.source.MemberShipListSource
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.garvefen.common.androidktx.core.getVM
import com.garvefen.common.androidktx.widget.ShapeTextView
import com.garvefen.common.androidktx.widget.TitleBar
import com.garvefen.common.act.AdaptActivity
import com.garvefen.common.widget.shape.ShapeBuilder
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.vipcenter.adapter.PowerAdapter
import com.garvefen.healthmgr.vipcenter.adapter.VpCardMemberShipAdapter
import com.garvefen.healthmgr.vipcenter.bean.MemberShipBean
import com.garvefen.healthmgr.vipcenter.vm.CenterViewModel
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener
import java.util.ArrayList

class MembershipActivity : AdaptActivity() {

    companion object {
        /**
         * Starting carousel index, and the first value of currentPosition.
         */
        const val DEFAULT_INDEX = 0
    }

    @JvmField
    var customerMembershipId: Int = 0
    lateinit var mViewModel: CenterViewModel
    @JvmField
    val memberShipList: MutableList<MemberShipBean> = mutableListOf()
    lateinit var mAdapter: PowerAdapter
    @JvmField
    var currentPosition: Int = DEFAULT_INDEX
    lateinit var vpCardBannerAdapter: VpCardMemberShipAdapter
    @JvmField
    var currentMemberShip: MemberShipBean? = null
    override fun getLayoutId(): Int {
        return 2131558528
    }

    override fun initData() {
        customerMembershipId = intent.getIntExtra("customerMembershipId", 0)
        mViewModel = getVM(CenterViewModel::class.java)
        // Observers are attached before setSource, so every value the new source produces reaches
        // them.
        mViewModel.memberShips.observe(this, MembershipDataObserver(this))
        mViewModel.booleanResult.observe(this, MembershipStatusObserver(this))
        mViewModel.memberShips.setSource(MemberShipListSource(mViewModel.getService()).result)
    }

    override fun initView() {
        val titleBar = findViewById<TitleBar>(R.id.title_bar)
        initTitleBar(titleBar)


        val tvEquityTit  = findViewById<TextView>(R.id.tvEquityTit)
        SpHelper.setCompoundDrawablesWithBounds(tvEquityTit,
            ConvertUtils.dp2px(48f), ConvertUtils.dp2px(8f),
            2131231190, 0,
            2131231235, 0
        )
        tvEquityTit.compoundDrawablePadding = ConvertUtils.dp2px(4f)
        // Typeface.createFromAsset throws if the font file is missing from assets, so the file
        // must ship with the app.
        tvEquityTit.typeface = Typeface.createFromAsset(tvEquityTit.resources.assets, "fonts/DingTalk_JinBuTi_Regular.ttf")

        //去升级
        val btnUpLevel  = findViewById<ShapeTextView>(R.id.btnUpLevel)

        ShapeBuilder(btnUpLevel.context, null).apply {
            backgroundColor = 2131099729
        }.applyTo(btnUpLevel)

        // Activating a card forwards its position unchanged to CenterViewModel.loadFlag.
        vpCardBannerAdapter = VpCardMemberShipAdapter(memberShipList)
        vpCardBannerAdapter.listener = (object :
            VpCardMemberShipAdapter.OnActivateListener {
            override fun onActivate(position: Int) {
                mViewModel.loadFlag(position)
            }
        })

        // Card height is 43% of the screen width less 32dp. A 1080px screen at density 3 gives
        // (1080 - 96) * 0.43 = 423px. The cast needs the banner's parent to be a LinearLayout; any
        // other parent throws ClassCastException.
        findViewById<Banner<MemberShipBean, VpCardMemberShipAdapter>>(R.id.vpCardBanner).layoutParams =
            (findViewById<Banner<*, *>>(R.id.vpCardBanner).layoutParams as LinearLayout.LayoutParams)
                .also {
                    val maxWidth = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(32F)
                    it.height = (maxWidth * 0.43).toInt()
                }


        // Infinite looping is off (the second setAdapter argument is false), so a selected
        // position is used directly as an index into memberShipList.
        findViewById<Banner<MemberShipBean, VpCardMemberShipAdapter>>(R.id.vpCardBanner)
            .addBannerLifecycleObserver(this)
            .setAdapter(vpCardBannerAdapter, false)
            .setBannerGalleryEffect(10, 6)
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // This reads mAdapter, which is assigned further down in initView, so a page
                // selected before that assignment would throw
                // UninitializedPropertyAccessException. The position must also be a valid index
                // into memberShipList.
                override fun onPageSelected(position: Int) {
                    currentPosition = position
                    mAdapter.setList(memberShipList[position].functionPowerList)

                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })


        // Three columns; MembershipSpanSizeLookup decides how many of them each item spans.
        findViewById<RecyclerView>(R.id.powerRv).layoutManager = GridLayoutManager(
            this,
            3
        )
        // Starts empty and is refilled through setList whenever a carousel page is selected.
        mAdapter = PowerAdapter(data = ArrayList())
        mAdapter.setGridSpanSizeLookup(MembershipSpanSizeLookup.INSTANCE)
        mAdapter.setOnItemClickListener(MembershipItemClickListener(this))


        findViewById<RecyclerView>(R.id.powerRv).adapter = mAdapter


    }

    /** The screen draws under the transparent status bar: the title bar moves below it, and its back arrow closes the screen. */
    private fun initTitleBar(titleBar: TitleBar) {
        BarUtils.addMarginTopEqualStatusBarHeight(titleBar)
        titleBar.leftImageView().setOnClickListener { finish() }
    }
}
