/*
 * Shows the details of one membership card, with a gallery banner of the user's cards above a
 * content pager. initView styles the title bar and reads cardOrderId and an optional
 * centerCardBean from the intent extras. initData then either builds the banner straight away or
 * first loads the card center through CenterViewModel. initData relies on initView having already
 * read centerCardBean. setupBanner starts on the card matching cardOrderId and asks the view model
 * for that card's detail. Each later page selection loads the detail of the newly shown card, and
 * a banner click opens that card's intro page.
 */
package com.garvefen.healthmgr.vipcenter.act

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.garvefen.common.androidktx.core.color
import com.garvefen.common.androidktx.core.getVM
import com.garvefen.common.androidktx.core.toBundle
import com.garvefen.common.androidktx.core.vertical
import com.garvefen.common.base.TitleBarActivity
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.act.MemberProfitActivity
import com.garvefen.healthmgr.vipcenter.adapter.CardListAdapter
import com.garvefen.healthmgr.vipcenter.adapter.VpCardBannerAdapter
import com.garvefen.healthmgr.vipcenter.bean.CardEquity
import com.garvefen.healthmgr.vipcenter.bean.CardSection
import com.garvefen.healthmgr.vipcenter.bean.CenterCardBean
import com.garvefen.healthmgr.vipcenter.bean.OtherCard
import com.garvefen.healthmgr.vipcenter.vm.CenterViewModel
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener
import java.util.ArrayList
import com.garvefen.common.widget.shape.ShapeBuilder
import app.ui.view.hide
import app.ui.view.onClickWithView
import app.vipcenter.callback.CardTabObserver
import app.vipcenter.callback.VipCardDetailsObserver
import app.vipcenter.callback.VipCardItemClickListener

class VipCardDetailsActivity : TitleBarActivity() {
  /**
   * Assigned in initData. setupBanner and its page listener use it, so they must not run before
   * initData.
   */
  lateinit var centerViewModel: CenterViewModel

  /**
   * Stays -1 when the intent carries no id. setupBanner then uses it as the fallback id to load.
   */
  var cardOrderId: Long = -1
  /**
   * Set in initView. CustomPagerAdapter inflates its page with it.
   */
  lateinit var mContext: Context
  /**
   * Null means the card list is not known yet, so initData fetches it instead of building the
   * banner.
   */
  var centerCardBean: CenterCardBean? = null
  override fun initData() {
    centerViewModel = getVM(CenterViewModel::class.java)
    if (centerCardBean == null) {
      // The observer is registered before the load starts, so the result of loadCenterCard reaches
      // it.
      centerViewModel.centerCard.observe(this, VipCardDetailsObserver(this))
      centerViewModel.loadCenterCard()
    } else {
      setupBanner()
    }
  }

  override fun initView() {
    super.initView()
    mContext = this@VipCardDetailsActivity
    // Falls back to -1 when the extra is absent.
    cardOrderId = intent.getLongExtra("cardOrderId", -1)
    setStatusBarColor(color(2131099744))
    setTitleBarBackgroundColor(color(2131099744))
    BarUtils.setStatusBarLightMode(this, false)
    titleBar.setTitleColor(color(2131099689))
    titleBar.setTitle("会员卡详情")
    //设置所有列表
    titleBar.rightTextView().hide()
    titleBar.rightTextView().onClickWithView {
      val intent = Intent(this@VipCardDetailsActivity, VipCardAllListActivity::class.java)
      if ((intent as Any) !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      }
      startActivity(intent)
    }
    titleBar.setLeftImage(
      ResourcesCompat.getDrawable(this.getResources(), 2131231337, null)
    )
    hideTitleDivider()
    // May be null when start was called without a bean. initData checks this field to choose its
    // path.
    centerCardBean = intent.getParcelableExtra("centerCardBean")
    // Rounds only the two top corners of the content pager, by 18, over the given background.
    ShapeBuilder(this, null)
      .apply { setRadius(18, 18, 0, 0) }
      .apply { backgroundColor = 2131100301 }
      .applyTo(findViewById<ViewPager>(R.id.mContentViewPager))
  }

  override fun getContentLayoutId(): Int {
    return 2131558578
  }

  companion object {
    /**
     * Packs both arguments, even when null, into the extras read by initView.
     */
    fun start(
      context: Context,
      cardOrderId: Long?,
      centerCardBean: CenterCardBean?
    ) {
      val pairs: Array<Pair<String, Any?>> =
        arrayOf(
          Pair("cardOrderId", cardOrderId),
          Pair("centerCardBean", centerCardBean),
        )
      val intent = Intent(context, VipCardDetailsActivity::class.java)
      if ((intent as Any) !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      }
      val bundle = pairs.toBundle()
      // Throws if toBundle returns null, so the activity is never started without extras.
      intent.putExtras(bundle!!)
      context.startActivity(intent)
    }
  }

  /**
   * Index of the banner page shown first. It stays 0 when no card matches cardOrderId.
   */
  var currentPosition = 0

  fun setupBanner() {
    centerViewModel.cardDetail.observe(this, CardTabObserver(this))
    // The last matching card wins. For example, card ids [5, 7, 9] and cardOrderId 7 give
    // currentPosition 1.
    centerCardBean!!.otherCardList.forEachIndexed { index, it: OtherCard ->
      if (it.cardOrderId == cardOrderId) {
        currentPosition = index
      }
    }
    // On an empty list, getOrNull(0) is null, so the detail is loaded by the intent's cardOrderId
    // instead.
    centerViewModel.loadCardDetail(
      centerCardBean!!.otherCardList.getOrNull(currentPosition)?.cardOrderId ?: cardOrderId
    )
    val banners: List<OtherCard> = centerCardBean!!.otherCardList
    val bannerAdapter = VpCardBannerAdapter(banners)
    // banner 点击事件
    val listener = object : VpCardBannerAdapter.OnItemClickListener {
      override fun onItemClick(view: AdapterView<*>?, itemView: View, position: Int, id: Int) {
        // position indexes the same otherCardList the adapter was built from, so both stay in step
        // only while that list is unchanged.
        val data = centerCardBean!!.otherCardList[position]
        startActivity(Intent(this@VipCardDetailsActivity, MemberProfitActivity::class.java).putExtra("webUrl", data.cardIntro))
      }
    }
    bannerAdapter.listener = listener
    val params = findViewById<Banner<OtherCard, VpCardBannerAdapter>>(R.id.vp_card_banner).layoutParams as LinearLayout.LayoutParams
    // banner 高度按屏幕尺寸的 0.389 倍计算
    placeTopAndBottom(params)
    // The modified params are set back on the view so the new height takes effect.
    findViewById<Banner<OtherCard, VpCardBannerAdapter>>(R.id.vp_card_banner).layoutParams = params
    findViewById<Banner<OtherCard, VpCardBannerAdapter>>(R.id.vp_card_banner)
      .addBannerLifecycleObserver(this)//添加生命周期观察者
      .setAdapter(bannerAdapter, false)
      .setBannerGalleryEffect(10, 6)
      .addOnPageChangeListener(object : OnPageChangeListener {
        override fun onPageScrolled(
          position: Int,
          positionOffset: Float,
          positionOffsetPixels: Int
        ) {

        }

        // Every page change starts a new detail load for the selected card, and the results go to
        // the CardTabObserver registered above.
        override fun onPageSelected(position: Int) {
          val data = centerCardBean!!.otherCardList[position]
          centerViewModel.loadCardDetail(data.cardOrderId)
        }

        override fun onPageScrollStateChanged(state: Int) {}
      })
      .setCurrentItem(currentPosition, false)
  }

  /**
   * Only the height is set, to 0.389 of the screen width. For example, a 1080 px wide screen gives
   * (1080 × 0.389).toInt() = 420 px.
   */
  private fun placeTopAndBottom(left: LinearLayout.LayoutParams) {
    val size = ScreenUtils.getScreenWidth().toDouble()
    left.height = (size * 0.389).toInt()
  }

  /**
   * Serves a single page holding a vertical list of the given equity groups.
   */
  inner class CustomPagerAdapter(private var cardEquityList: List<CardEquity>) :
    PagerAdapter() {
    override fun getCount(): Int {
      return 1
    }

    override fun isViewFromObject(
      view: View,
      `object`: Any
    ): Boolean {
      // instantiateItem returns the inflated view itself as the page key, so identity comparison
      // is enough.
      return view === `object`
    }

    override fun instantiateItem(
      container: ViewGroup,
      position: Int
    ): Any {
      val layout: View = LayoutInflater.from(mContext)
        .inflate(2131558661, null, false)
      val memberEquityres: MutableList<CardSection> =
        ArrayList()
      // Flattens each group into a header section followed by its items. For example, groups with
      // 2 and 1 items give 5 sections: header, item, item, header, item.
      for (equity in cardEquityList) {
        memberEquityres.add(CardSection(true, null, equity.name))
        for (vipCardEquity in equity.cardEquityList) {
          memberEquityres.add(CardSection(false, vipCardEquity))
        }
      }
      val mAdapter = CardListAdapter(
        2131558662,
        2131558663,
        memberEquityres
      )
      mAdapter.setOnItemClickListener(VipCardItemClickListener(this@VipCardDetailsActivity))
      val viewById = layout.findViewById<RecyclerView>(R.id.rv_card_equity)
      viewById.vertical()
      viewById.adapter = mAdapter
      // The page must be added to the container here, because destroyItem removes that same view.
      container.addView(
        layout,
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
      )
      return layout
    }

    override fun destroyItem(
      container: ViewGroup,
      position: Int,
      `object`: Any
    ) {
      container.removeView(`object` as View?)
    }
  }
}
