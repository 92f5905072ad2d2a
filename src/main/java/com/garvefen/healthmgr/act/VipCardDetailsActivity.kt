/*
 * Activity showing one member card's details, with a gallery banner of the cards in the passed
 * CenterCardBean's otherCardList. initData relies on initView having already read cardOrderId
 * (default -1) and the parcelable centerCardBean from the intent. initData picks the banner index
 * whose cardOrderId matches and asks CenterViewModel to load that card's detail. It loads again
 * each time a banner page is selected, and every result reaches a CenterObserver bound to this
 * activity. Tapping a banner child opens MemberProfitActivity with that card's intro, and the
 * title bar's right text opens VipCardAllListActivity with the whole bean.
 */
package com.garvefen.healthmgr.act

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.module.common.ktx.view.enableClick
import app.module.common.ktx.view.onClick
import app.module.common.widget.indicator.BannerIndicatorBuilder
import app.module.health.vip.CenterObserver
import app.module.health.vip.EquityItemClickListener
import app.module.health.vip.ItemIds
import com.necer.utils.CalendarUtil
import com.garvefen.common.androidktx.core.startActivity
import com.garvefen.common.base.TitleBarActivity
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.vipcenter.adapter.VpCardBannerAdapter
import com.garvefen.healthmgr.vipcenter.bean.CardEquity
import com.garvefen.healthmgr.vipcenter.bean.CenterCardBean
import com.garvefen.healthmgr.vipcenter.vm.CenterViewModel
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener
import ui.kit.util.display.DisplayUtil

class VipCardDetailsActivity : TitleBarActivity() {

    lateinit var centerViewModel: CenterViewModel

    lateinit var mContext: Context

    /**
     * Assigned only in initView from the intent, so any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cardBean: CenterCardBean

    /**
     * 卡订单id
     */
    var cardOrderId: Long = -1

    /**
     * 选中卡片下标
     */
    var selectedIndex: Int = DEFAULT_POSITION

    override fun initData() {
        centerViewModel = CalendarUtil.z0(this, CenterViewModel::class.java)
        centerViewModel.cardDetailLiveData.observe(this, CenterObserver(this))

        // The scan keeps the last matching index, and with no match selectedIndex stays at
        // DEFAULT_POSITION, 0.
        cardBean.otherCardList.forEachIndexed { index, cardListBean ->
            if (cardListBean.cardOrderId == cardOrderId) {
                selectedIndex = index
            }
        }
        // This first load uses the id from the intent, and later loads come from onPageSelected
        // below.
        centerViewModel.loadCardDetail(cardOrderId)

        //初始化banner
        val vipCardBannerAdapter = VpCardBannerAdapter(cardBean.otherCardList).apply {
            onItemChildClickListener = object : VpCardBannerAdapter.OnItemChildClickListener {
                override fun onItemChildClick(
                    parent: AdapterView<*>,
                    childView: View,
                    position: Int,
                    id: Int,
                ) {
                    // The adapter position is used directly as an index into otherCardList.
                    val data = cardBean.otherCardList[position]
                    MemberProfitActivity.start(this@VipCardDetailsActivity, data.cardIntro)
                }
            }
        }
        findViewById<Banner>(R.id.vp_card_banner).apply {
            // The cast throws unless the banner's layout params are LinearLayout ones.
            val vipCardBannerLayoutParams =
                findViewById<Banner>(R.id.vp_card_banner).layoutParams as LinearLayout.LayoutParams
            // The banner height is 38.9% of the screen width, so a 1080-pixel-wide screen gives
            // (1080 * 0.389).toInt() = 420 pixels.
            val height: Int = (DisplayUtil.screenWidth() * 0.389).toInt()
            vipCardBannerLayoutParams.height = height
            findViewById<Banner>(R.id.vp_card_banner).layoutParams = vipCardBannerLayoutParams
            // setCurrentItem comes last in the chain so the banner opens on the matched card, with
            // false turning off the scroll animation.
            this.addBannerLifecycleObserver(this@VipCardDetailsActivity)
                .setAdapter(vipCardBannerAdapter, false)
                .setBannerGalleryEffect(10, 6)
                .addOnPageChangeListener(object : OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int,
                    ) {
                    }

                    override fun onPageSelected(position: Int) {
                        // Each selected page starts a new load keyed by that card's cardOrderId,
                        // and its result goes to the CenterObserver registered at the top of
                        // initData.
                        centerViewModel.loadCardDetail(cardBean.otherCardList[position].cardOrderId)
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                })
                .setCurrentItem(selectedIndex, false)
        }
    }

    override fun initView() {
        super.initView()
        mContext = this
        // -1 is the value used when the extra is absent, the same as the field's initial value.
        cardOrderId = intent.getLongExtra("cardOrderId", -1)
        setStatusBarColor(CalendarUtil.C(this, R.color.main_bg))
        setTitleBarColor(CalendarUtil.C(this, R.color.main_bg))
        DisplayUtil.setStatusBarDarkFont(this, false)
        titleBar().setTitleColor(CalendarUtil.C(this, R.color.tv_title_color))
        titleBar().setTitle("会员卡详情")
        titleBar().rightTextView().enableClick()
        titleBar().rightTextView().onClick {
            // cardBean is read only when the text is tapped, so this listener can be set up before
            // cardBean is assigned below.
            startActivity<VipCardAllListActivity>("centerCardBean" to cardBean)
        }
        titleBar().setLeftImage(resources.getDrawable(R.drawable.back))
        hideTitleDivider()
        // The !! throws NullPointerException if the activity was started without centerCardBean;
        // start() always supplies it.
        cardBean = intent.getParcelableExtra("centerCardBean")!!

        val bannerIndicatorBuilder =
            BannerIndicatorBuilder(this).apply {
                setMargins(18, 18, 0, 0)
                selectedColor = R.color.server_card_tag
            }
        // The indicator is attached to the mContentViewPager pager in the body layout, with the
        // margins and selected colour set just above.
        bannerIndicatorBuilder.attachTo(findViewById<ViewPager>(R.id.mContentViewPager))
    }

    override fun getBodyLayout() = R.layout.ac_vip_card_details

    companion object {
        private const val DEFAULT_POSITION = 0

        /**
         * 进入会员卡详情页面
         */
        fun start(context: Context, cardOrderId: Long?, cardBean: CenterCardBean) {
            // cardOrderId may be null here; initView reads it back with getLongExtra, which
            // returns -1 when no long value is found.
            context.startActivity<VipCardDetailsActivity>(
                "cardOrderId" to cardOrderId,
                "centerCardBean" to cardBean
            )
        }

    }


    /**
     * Each page stands for one CardEquity group: its inflated view holds an rv_card_equity
     * RecyclerView that is handed the group's own cardEquityList, the details_card_equity_item
     * layout, ItemIds.INSTANCE and an EquityItemClickListener bound to this activity.
     */
    inner class CustomPagerAdapter(val cardEquityList: List<CardEquity>) : PagerAdapter() {
        override fun getCount(): Int {
            return cardEquityList.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // instantiateItem returns the page view itself as the key object, so a view belongs to
            // a page only if it is that same object.
            return view == `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val equityBean = cardEquityList[position]
            val equityList = equityBean.cardEquityList
            val view =
                LayoutInflater.from(mContext).inflate(R.layout.item_card_equity_list, null, false)
                    .apply {
                        val mEquityRecyclerView = findViewById<RecyclerView>(R.id.rv_card_equity)
                        CalendarUtil.b2(mEquityRecyclerView, 0, false, 3)
                        CalendarUtil.l(
                            mEquityRecyclerView,
                            equityList,
                            R.layout.details_card_equity_item,
                            ItemIds.INSTANCE
                        )
                        CalendarUtil.Q0(
                            mEquityRecyclerView,
                            EquityItemClickListener(this@VipCardDetailsActivity)
                        )
                    }
            container.addView(view, ViewGroup.LayoutParams(-1, -1))
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // The key object is always the view added in instantiateItem, so it can be cast back
            // and removed from the container.
            container.removeView(`object` as View)
        }
    }


}
