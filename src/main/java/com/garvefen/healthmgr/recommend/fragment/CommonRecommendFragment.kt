/*
 * Hosts the recommend page. It loads the page detail, a poster list and invite records through
 * RecommendViewModel, and lets the user create a poster or a face-to-face share. initData
 * registers observers on the view model's LiveData and points two of them at data sources; the
 * observer and listener helpers receive the fragment itself and work on its public fields.
 * initViews reads the page type, sets up a horizontal invite list whose further pages load on
 * click, and gates both share buttons on the equity fields of pageDetail. A click with equity
 * stores a mode and requests a poster URL; without equity the no-power dialog opens instead.
 */
package com.garvefen.healthmgr.recommend.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.vm.coroutine.AppSession
import app.share.ShareManager
import app.share.ShareTarget
import app.ui.view.onClickWithView
import com.garvefen.common.androidktx.core.sizeDrawable
import com.garvefen.common.androidktx.core.getVM
import app.recommend.dialog2.InviteUserObserver
import app.recommend.dialog2.LoadMoreListener
import app.recommend.dialog2.RecommendDetailObserver
import app.recommend.dialog2.RecommendItemClickListener
import app.recommend.dialog2.RecommendListObserver
import app.recommend.dialog2.ShareLinkObserver
import app.recommend.detail.RecommendViewProvider
import app.recommend.repository.PosterListDataSource
import app.recommend.repository.RecommendPageDetailDataSource
import com.lxj.xpopup.core.BasePopupView
import com.garvefen.common.base.NewBaseFragment
import com.garvefen.common.widget.SharePop
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.bean.UserData
import com.garvefen.healthmgr.recommend.adapter.RecommendAdapter
import com.garvefen.healthmgr.recommend.bean.InviteUserInfoBean
import com.garvefen.healthmgr.recommend.bean.PosterInfo
import com.garvefen.healthmgr.recommend.bean.RecommendPageDetailBean
import com.garvefen.healthmgr.recommend.dialog.NoPowerDialog
import com.garvefen.healthmgr.recommend.vm.RecommendViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.lxj.xpopup.core.PopupInfo
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ImageUtils
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder

class CommonRecommendFragment : NewBaseFragment() {
    /**
     * Set to 2 by the poster button and to 1 by the face-to-face button, just before a poster URL
     * is requested.
     */
    @JvmField var requestMode = 0//代表二维码转发|面对面转发
    lateinit var data: UserData
    lateinit var mContext: Context
    @JvmField var pageType: Int = 1
    /**
     * Filled outside these methods. Both button handlers read it with !!, so it must be set before
     * any click.
     */
    @JvmField var pageDetail: RecommendPageDetailBean? = null
    lateinit var mViewModel: RecommendViewModel
    @JvmField val posters: MutableList<PosterInfo> = mutableListOf()
    @JvmField val inviteRecords: MutableList<InviteUserInfoBean.Record> = mutableListOf()//邀请记录

    lateinit var mAdapter: RecommendAdapter
    @JvmField var isSharing = false

    @JvmField var pageNumber = 1
    @JvmField var shareDescription = ""

    override fun getLayoutViewId2(): Int {
        return R.layout.fragment_company_recommend
    }

    override fun initData() {
        mViewModel = getVM(RecommendViewModel::class.java)
        // This observer follows the view lifecycle. The three below use the fragment itself as
        // owner, so they stay registered until the fragment is destroyed.
        mViewModel.recommendPageDetailLiveData.observe(viewLifecycleOwner, RecommendDetailObserver(this))
        data = UserData()
        // Both fields stay null while the session holds no user data.
        data.user_number = AppSession.userData.value?.customer_code
        data.user_name = AppSession.userData.value?.customer_name
        mViewModel.posterUrlLiveData.observe(this, ShareLinkObserver(this))
        mViewModel.posterLiveData.observe(this, RecommendListObserver(this))
        mViewModel.inviteUserLiveData.observe(this, InviteUserObserver(this))
        mViewModel.posterLiveData.setSource(PosterListDataSource(mViewModel.getApiService(), 101).result)
        // pageType is read when this source is built. Unless initViews has already copied the
        // "type" argument into it, the default 1 is used.
        mViewModel.recommendPageDetailLiveData.setSource(RecommendPageDetailDataSource(mViewModel.getApiService(), pageType).result)

    }

    @SuppressLint("WrongConstant")
    override fun initViews(rootView: View) {
        mContext = requireContext()
        // A missing argument bundle gives 1, while a bundle without "type" gives 0, because getInt
        // returns 0 for an absent key.
        pageType = arguments?.getInt("type") ?: 1

        mAdapter = RecommendAdapter(R.layout.item_company_recommend, mutableListOf())
        requireView().findViewById<RecyclerView>(R.id.inviteRv).layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.inviteRv).adapter = mAdapter
        mAdapter.loadMoreModule.loadMoreView = RecommendViewProvider()
        mAdapter.loadMoreModule.isEnableLoadMore = true
        mAdapter.loadMoreModule.enableLoadMoreEndClick = true
        // With auto load off, the next page is requested only when the user clicks the load-more
        // view, which then calls LoadMoreListener.
        mAdapter.loadMoreModule.isAutoLoadMore = false
        val loadMoreModule = mAdapter.loadMoreModule
        loadMoreModule.setOnLoadMoreListener(LoadMoreListener(this))
        loadMoreModule.isEnableLoadMore = true

        requireView().findViewById<TextView>(R.id.btnCreatePoster).sizeDrawable(ConvertUtils.dp2px(24f), R.drawable.poster_btn_icon)
        requireView().findViewById<TextView>(R.id.btnFaceToFace).sizeDrawable(ConvertUtils.dp2px(24f), R.drawable.face_to_fance_btn_icon)

        requireView().findViewById<View>(R.id.btnCreatePoster).onClickWithView {
            // Equity counts only when haveEquity is true and more than zero times remain. For
            // example, true with 0 times opens the dialog with (true, 0). A null pageDetail or
            // null haveEquityTimes makes the !! reads throw.
            if (pageDetail?.haveEquity == true && pageDetail?.haveEquityTimes!! > 0) {
                requestMode = 2
                mViewModel.loadPosterUrl(pageType)
            } else {
                showNoPowerDialog(
                    pageDetail?.haveEquity!!,
                    pageDetail?.haveEquityTimes!!
                )
            }
        }

        requireView().findViewById<View>(R.id.btnFaceToFace).onClickWithView {
            // Same check as the poster button; only the stored mode differs.
            if (pageDetail?.haveEquity == true && pageDetail?.haveEquityTimes!! > 0) {
                requestMode = 1
                mViewModel.loadPosterUrl(pageType)
            } else {
                showNoPowerDialog(
                    pageDetail?.haveEquity!!,
                    pageDetail?.haveEquityTimes!!
                )
            }
        }
        mAdapter.setOnItemClickListener(RecommendItemClickListener(this))
    }

    /**
     * Runs on the IO dispatcher and draws the launcher icon as a logo at a quarter of the code
     * size. For example, size 200 gives a 50dp logo inside a 200dp code, both converted to pixels.
     * The result is nullable.
     */
    suspend fun getQrBitmap(content: String, size: Float): Bitmap? = withContext(Dispatchers.IO) {
        val qrCodeSize = ConvertUtils.dp2px((size * 0.25).toFloat())
        val logoBitmap = ImageUtils.getBitmap(R.mipmap.ic_launcher, qrCodeSize, qrCodeSize)
        QRCodeEncoder.syncEncodeQRCode(content, ConvertUtils.dp2px(size), Color.BLACK, logoBitmap)
    }


    /**
     * 分享到微信
     */
    fun shareInvitation(toWx: Boolean) {
        val shareManager = ShareManager.getInstance(mContext)
        shareManager.let {
            // true picks WX and false picks WXFRIEND; the completion callback is left empty.
            it.setShareType(if (toWx) ShareTarget.SharePlatform.WX else ShareTarget.SharePlatform.WXFRIEND) { }
            // A null user_name is joined as the text "null", through Kotlin's String?.plus.
            val title = data.user_name + "送您一张特邀嘉宾卡"
            val content = "青禾医护，您的专业健康管理伙伴"
            // shareDescription starts empty and is only changed outside these methods; the last
            // argument is always an empty string.
            it.share(title, content, shareDescription, "")
        }
    }

    /**
     * 权益不足弹窗
     */
    fun showNoPowerDialog(haveEquity: Boolean, haveEquityTimes: Int) {
        val popupView: BasePopupView = NoPowerDialog(mContext, haveEquity, haveEquityTimes)
        // A fresh PopupInfo replaces the view's settings, so a tap outside closes the dialog.
        val popupInfo = PopupInfo()
        popupInfo.isDismissOnTouchOutside = true
        popupView.popupInfo = popupInfo
        popupView.show()
    }


    /**
     * 点击事件
     */
    inner class ShareListener : SharePop.ShareCallback {
        /**
         * The WeChat callback maps to the WX platform and the Moments callback to WXFRIEND,
         * through the toWx flag of shareInvitation.
         */
        override fun shareToWx() {
            shareInvitation(true)
        }

        override fun shareToMoments() {
            shareInvitation(false)
        }
    }

    companion object {
        const val ZERO = 0
    }
}
