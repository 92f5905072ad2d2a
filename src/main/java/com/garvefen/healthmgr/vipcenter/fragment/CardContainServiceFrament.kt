/*
 * Shows the services that one membership card equity covers. initViews reads a CardEquityX from
 * the "card_equity" argument, fills a header with its name, times and extra info, and lists its
 * commodities in a RecyclerView whose rows CommodityItemBinder fills. A tap on a row branches on
 * consumeType: types 1 and 3 pass a chat opener to the ActivationController, and type 2 opens the
 * appointment detail screen. The equity's index picks the header text colours and the top image,
 * and the list's scroll is passed on to that image. initViews must run before any row tap, since
 * it sets the lateinit fields the tap handler reads.
 */
package com.garvefen.healthmgr.vipcenter.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garvefen.common.androidktx.core.vertical
import com.garvefen.common.androidktx.core.itemClick
import com.garvefen.common.androidktx.core.addHeader
import com.garvefen.common.androidktx.core.bindData
import com.qmuiteam.qmui.arch.QMUIFragmentActivity
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.garvefen.common.base.NewBaseFragment
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.homeservice.act.AppointServiceDetailActivity
import com.garvefen.healthmgr.homeservice.fragment.ServiceIntroduceFragment
import com.garvefen.healthmgr.vipcenter.bean.CardEquityX
import com.garvefen.healthmgr.vipcenter.bean.CategoryCommodity
import com.garvefen.healthmgr.vipcenter.vm.CenterViewModel

import com.blankj.utilcode.util.ScreenUtils

import app.ui.view.SpHelper
import app.vipcenter.callback2.CstServiceChatOpener
import app.vipcenter.callback2.GroupChatOpener
import vipcenter.activation.ActivationController

/**
 * 卡片可以使用的服务列表
 */
class CardContainServiceFrament : NewBaseFragment() {
    /**
     * Built in initViews from the CenterViewModel that SpHelper returns for this fragment, and
     * used by rows of consumeType 1 and 3.
     */
    lateinit var powerInterceptor: ActivationController
    override fun getLayoutViewId2(): Int {
        return R.layout.fragment_card_service
    }

    lateinit var cardEquityX: CardEquityX

    /**
     * Starts empty; initViews replaces it with the equity's list, and whether it is empty decides
     * if the empty view shows.
     */
    var categoryCommodities: MutableList<CategoryCommodity> = mutableListOf()

    override fun initData() {}

    override fun initViews(rootView: View) {
        val rootViewModel = SpHelper.getFragmentViewModel(
            this,
            CenterViewModel::class.java
        )
        powerInterceptor = ActivationController(rootViewModel, requireContext(), this)
        // Throws NullPointerException if the arguments or the "card_equity" parcelable are
        // missing.
        cardEquityX = arguments?.getParcelable("card_equity")!!
        // The cast keeps the same list object, so the adapter and cardEquityX share one list.
        categoryCommodities = cardEquityX.categoryCommodityList as MutableList<CategoryCommodity>
        val titleBarView = requireView().findViewById<View>(R.id.title_bar)
        val otherContentView = requireView().findViewById<View>(R.id.rv_body)
        adaptTopMargin(titleBarView, otherContentView)
        val headView = LayoutInflater.from(requireContext()).inflate(R.layout.head_card_contain_service, null, false)
        //卡片重叠区域会员头自适应
        ((headView.findViewById<LinearLayout>(R.id.head_body)).layoutParams).apply {
            // Header height follows screen width at 3:8, so a 1080 px wide screen gives 405 px.
            height = (ScreenUtils.getScreenWidth() * 0.375).toInt()
        }.let {
            headView.findViewById<LinearLayout>(R.id.head_body).layoutParams = it
        }
        // Times go in parentheses unless they are "无限次" or empty; a name "A" with times "3" shows
        // "A(3)".
        if(cardEquityX.equityTimesView=="无限次"||cardEquityX.equityTimesView.isEmpty()){
            headView.findViewById<TextView>(R.id.title).text = cardEquityX.categoryName.toString()
        }else{
            headView.findViewById<TextView>(R.id.title).text = cardEquityX.categoryName+"("+cardEquityX.equityTimesView+")"
        }
        headView.findViewById<TextView>(R.id.sub_title).text = cardEquityX.equityInfoTitle.toString()
        headView.findViewById<TextView>(R.id.tvOtherInfo).text =cardEquityX.otherCardEquityMsg
        val cardServiceRcView = requireView().findViewById<RecyclerView>(R.id.card_service_recycle)
        cardServiceRcView!!.vertical()
            .bindData(categoryCommodities, R.layout.item_commodity_card, CommodityItemBinder).addHeader(headView)
            .itemClick<CategoryCommodity> { data, _, position ->
                when((data[position] as CategoryCommodity).consumeType){
                    1->{  //  1：在线问诊
                            powerInterceptor.observeStatus(GroupChatOpener(this), 0)
                        }

                    2->{  //  2：预约服务
                            // The detail screen reads the item through the "productId" key, so
                            // that key name must stay in step.
                            val bundle = Bundle()
                            // The id comes from the tapped commodity, not from the card.
                            bundle.putInt("productId", (data[position] as CategoryCommodity).commodityId)
                            val intent = QMUIFragmentActivity.intentOf(
                                requireContext(),
                                AppointServiceDetailActivity::class.java,
                                ServiceIntroduceFragment::class.java,
                                bundle
                            )
                            requireContext().startActivity(intent)

                    }
                    3->{  //  3：客服顾问
                            powerInterceptor.observeStatus(CstServiceChatOpener(this), 0)
                    }
                }
            }

        // The empty view only shows when the equity lists no commodities; the header is still
        // added either way.
        if(categoryCommodities.isEmpty()){
            requireView().findViewById<QMUILinearLayout>(R.id.empty_view).visibility=View.VISIBLE
        }else{
            requireView().findViewById<QMUILinearLayout>(R.id.empty_view).visibility=View.GONE

        }
        //设置不同的内容
        when(cardEquityX.index) {

             0 ->{
                 headView.findViewById<TextView>(R.id.title).setTextColor(Color.parseColor("#464B54"))
                 headView.findViewById<TextView>(R.id.sub_title).setTextColor(Color.parseColor("#AEB6B8"))
                 requireView().findViewById<ImageView>(R.id.detail_top_im).setImageResource(R.mipmap.ic_detail_card1)
             }
             1 -> {
                 headView.findViewById<TextView>(R.id.title).setTextColor(Color.parseColor("#6D4391"))
                 headView.findViewById<TextView>(R.id.sub_title).setTextColor(Color.parseColor("#978ABB"))
                 requireView().findViewById<ImageView>(R.id.detail_top_im).setImageResource(R.mipmap.ic_detail_card2)
             }

            2 ->{
                headView.findViewById<TextView>(R.id.title).setTextColor(Color.parseColor("#6A4326"))
                headView.findViewById<TextView>(R.id.sub_title).setTextColor(Color.parseColor("#BBA18A"))
                requireView().findViewById<ImageView>(R.id.detail_top_im).setImageResource(R.mipmap.ic_detail_card4)
            }

            3 ->{
                headView.findViewById<TextView>(R.id.title).setTextColor(Color.parseColor("#4E638D"))
                headView.findViewById<TextView>(R.id.sub_title).setTextColor(Color.parseColor("#8A9DBB"))
                requireView().findViewById<ImageView>(R.id.detail_top_im).setImageResource(R.mipmap.ic_detail_card3)
            }
        }
        // Each scroll step shifts the top image's content by the same dx and dy, so it moves with
        // the list.
        requireView().findViewById<RecyclerView>(R.id.card_service_recycle).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                requireView().findViewById<ImageView>(R.id.detail_top_im).scrollBy(dx,dy)
            }
        })

    }

    companion object {
        const val DEFAULT_INDEX = 0

    }

}
