/*
 * Shows the details of the powers tied to one membership, one carousel card per power. initData
 * reads selectId, customerMembershipId and membershipId from the intent, attaches
 * PowerDetailObserver, and sets the powerDetails source to a PowerDetailListSource whose request
 * body carries the two membership ids. initView styles the inherited title bar and builds a
 * non-looping card carousel; each page selection calls showPowerDetail with that position.
 * showPowerDetail reads powerDetailList at that position, shows its remark and rebuilds the
 * dynamicView container according to powerId. powerDetailList therefore has to hold its entries in
 * the same order as the carousel's pages before any page is selected.
 */
package com.garvefen.healthmgr.vipcenter.act

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.view.onClickWithView
import app.network.JsonRequestBody
import com.garvefen.common.widget.shape.ShapeBuilder
import app.vipcenter.callback.PowerDetailObserver
import app.vipcenter.source.PowerDetailListSource
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.garvefen.common.androidktx.core.drawable
import com.garvefen.common.androidktx.core.getVM
import com.garvefen.common.base.TitleBarActivity
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.vipcenter.adapter.VpCardPowerAdapter
import com.garvefen.healthmgr.vipcenter.bean.PowerDetailBean
import com.garvefen.healthmgr.vipcenter.vm.CenterViewModel
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener
import unnamed.AccountNavigationClick
import java.util.ArrayList
import java.util.HashMap

class PowerDetailActivity : TitleBarActivity() {
    @JvmField
    var selectId: Int = 0
    var customerMembershipId: Int = 0
    var membershipId: Int = 0

    lateinit var vpCardBannerAdapter: VpCardPowerAdapter
    lateinit var mViewModel: CenterViewModel
    @JvmField
    val powerDetailList: MutableList<PowerDetailBean> = mutableListOf()


    override fun getContentLayoutId(): Int {
        return 2131558539
    }

    override fun initData() {
        mViewModel = getVM(CenterViewModel::class.java)
        // Each of the three extras falls back to 0 when the launcher did not supply it.
        selectId = intent.getIntExtra("selectId", 0)
        customerMembershipId = intent.getIntExtra("customerMembershipId", 0)
        membershipId = intent.getIntExtra("membershipId", 0)

        // The observer is attached before setSource, so the results the source delivers reach it.
        mViewModel.powerDetails.observe(this, PowerDetailObserver(this))

        // Only the two membership ids go into the request. For example, {customerMembershipId=12,
        // membershipId=3} is turned into the body by JsonRequestBody.toRequestBody.
        val map = HashMap<String, Any>()
        map["customerMembershipId"] = customerMembershipId
        map["membershipId"] = membershipId
        mViewModel.powerDetails.setSource(
            PowerDetailListSource(mViewModel.getService(),
                JsonRequestBody.toRequestBody(map)
            ).result
        )
    }

    override fun initView() {
        // The base setup runs before titleBar is styled and titled below.
        super.initView()
        setFakeTitleBarBackground(2131099689)
        titleBar.background = drawable(2131100301)
        titleBar.setTitle("权限详情")

        // The carousel adapter gets its own new empty list, a separate object from
        // powerDetailList.
        vpCardBannerAdapter = VpCardPowerAdapter(ArrayList())
        // Same sizing as the membership carousel: (screen width - 32dp) * 0.43. A 720px screen at
        // density 2 gives (720 - 64) * 0.43 = 282px. The cast needs a LinearLayout parent, or it
        // throws ClassCastException.
        findViewById<Banner<PowerDetailBean, VpCardPowerAdapter>>(R.id.vpCardBanner).layoutParams =
            (findViewById<Banner<*, *>>(R.id.vpCardBanner).layoutParams as LinearLayout.LayoutParams)
                .also {
                    val maxWidth = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(32F)
                    it.height = (maxWidth * 0.43).toInt()
                }

        // Looping is off, so the page position passed to showPowerDetail is a direct data index.
        findViewById<Banner<PowerDetailBean, VpCardPowerAdapter>>(R.id.vpCardBanner)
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

                // Each selection redraws the intro text and the detail area for the newly selected
                // position.
                override fun onPageSelected(position: Int) {
                    val pos = DEFAULT_POSITION
                    showPowerDetail(position)

                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })



    }

    /**
     * Precondition: selectPosition must be a valid index into powerDetailList, otherwise
     * IndexOutOfBoundsException is thrown. Every call rebuilds the whole detail area from scratch.
     */
    fun showPowerDetail(selectPosition: Int) {
        findViewById<TextView>(R.id.tvPowerIntro).text = powerDetailList[selectPosition].remark


        // Clearing first keeps the rows of a previously selected page from piling up above the new
        // ones.
        findViewById<LinearLayout>(R.id.dynamicView).removeAllViews()
        // powerId 1 lists functions, 2 shows an invite card and 3 shows a family-account card. Any
        // other id leaves the container empty, and only the intro text is shown.
        when (powerDetailList[selectPosition].powerId) {
            1 -> {


                // Adds one key/value row per function, and an empty functionList leaves the
                // container empty. Each row is inflated with attachToRoot false and then added by
                // addView, so it takes the parent's layout params without being attached twice.
                powerDetailList[selectPosition].functionList
                    .forEach { fn ->
                        findViewById<LinearLayout>(R.id.dynamicView).addView(
                            LayoutInflater.from(this).inflate(
                                2131558977,
                                findViewById<LinearLayout>(
                                    R.id.dynamicView
                                ),
                                false
                            ).also {
                                it.findViewById<TextView>(R.id.tvItemKey).text = fn.functionName
                                it.findViewById<TextView>(R.id.tvItemVal).text = fn.functionEquity
                            }
                        )
                    }
            }
            2 -> {
                findViewById<LinearLayout>(R.id.dynamicView).addView(
                    LayoutInflater.from(this).inflate(
                        2131558975,
                        findViewById<LinearLayout>(R.id.dynamicView), false
                    ).also { view ->
                        val item = powerDetailList[selectPosition]
                        // With powerId 2 this branch runs. num 5 and useNum 2 give "您共可以邀请5位好友"
                        // and "已邀请2位好友".
                        if(item.powerId == 2) {
                            view.findViewById<TextView>(R.id.tvTitle).text =
                                "您共可以邀请${item.num}位好友"
                            view.findViewById<TextView>(R.id.tvSubTit).text =
                                "已邀请${item.useNum}位好友"

                            val btnAction = view.findViewById<TextView>(R.id.btnAction)
                            // The background colour and a radius of 13 go on through ShapeBuilder
                            // before the label is set.
                            ShapeBuilder(btnAction.context, null).apply {
                                backgroundColor = 2131100301
                                setRadius(13)
                            }.applyTo(btnAction)
                            btnAction.text = "去推荐"


                            // The invite button passes 0 to AccountNavigationClick; the
                            // family-account buttons pass 1.
                            btnAction.onClickWithView { AccountNavigationClick(0, btnAction).invoke(it) }

                        } else if(item.powerId == 3 ){

                            view.findViewById<TextView>(R.id.tvTitle).text =
                                "您共可以添加${item.num}个亲情账户"
                            view.findViewById<TextView>(R.id.tvSubTit).text =
                                "已添加${item.useNum}个亲情账户"

                            val btnAction = view.findViewById<TextView>(R.id.btnAction)
                            ShapeBuilder(btnAction.context, null).apply {
                                backgroundColor = 2131100301
                                setRadius(13)
                            }.applyTo(btnAction)
                            btnAction.text = "去添加"

                            btnAction.onClickWithView { AccountNavigationClick(1, btnAction).invoke(it) }
                        }
                    }
                )
            }
            3 -> {
                // item is read once, before inflation. Here powerId is 3, so the family-account
                // branch fills the card: num 4 and useNum 1 give "您共可以添加4个亲情账户" and "已添加1个亲情账户".
                val item = powerDetailList[selectPosition]
                findViewById<LinearLayout>(R.id.dynamicView).addView(
                    LayoutInflater.from(this).inflate(
                        2131558975,
                        findViewById<LinearLayout>(R.id.dynamicView), false
                    ).also { view ->
                        if(item.powerId == 2) {
                            view.findViewById<TextView>(R.id.tvTitle).text =
                                "您共可以邀请${item.num}位好友"
                            view.findViewById<TextView>(R.id.tvSubTit).text =
                                "已邀请${item.useNum}位好友"

                            val btnAction = view.findViewById<TextView>(R.id.btnAction)
                            ShapeBuilder(btnAction.context, null).apply {
                                backgroundColor = 2131100301
                                setRadius(13)
                            }.applyTo(btnAction)
                            btnAction.text = "去推荐"


                            btnAction.onClickWithView { AccountNavigationClick(0, btnAction).invoke(it) }

                        } else if(item.powerId == 3 ){

                            view.findViewById<TextView>(R.id.tvTitle).text =
                                "您共可以添加${item.num}个亲情账户"
                            view.findViewById<TextView>(R.id.tvSubTit).text =
                                "已添加${item.useNum}个亲情账户"

                            val btnAction = view.findViewById<TextView>(R.id.btnAction)
                            ShapeBuilder(btnAction.context, null).apply {
                                backgroundColor = 2131100301
                                setRadius(13)
                            }.applyTo(btnAction)
                            btnAction.text = "去添加"

                            // The same navigation index, 1, as the family-account button in the
                            // powerId 2 case above.
                            btnAction.onClickWithView { AccountNavigationClick(1, btnAction).invoke(it) }
                        }
                    }
                )

            }

        }



    }



    companion object {
        /**
         * Initial carousel position constant.
         */
        const val DEFAULT_POSITION = 0
    }

}
