/*
 * Shows a form for an invitee's name, phone, company and gender, and lets the user share an
 * invite, create a poster or show a face-to-face QR code. initData wires three RecommendViewModel
 * LiveData streams to observer classes that each receive this fragment, and feeds the poster and
 * product streams from data sources. initViews builds the horizontal product list and the click
 * handlers. Each action button validates the form, records a tracking event, stores a code in
 * actionType and submits a ReceivedInfoBean. Public fields such as productId, shareUrl and
 * actionType are plain state that those observers and listeners can read or set.
 */
package com.garvefen.healthmgr.recommend.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvefen.common.androidktx.core.getVM
import app.ui.view.onClickWithView
import com.garvefen.common.androidktx.core.sizeDrawable
import app.vm.coroutine.AppSession
import app.share.ShareManager
import app.share.ShareTarget.SharePlatform
import app.recommend.dialog2.FirstProductObserver
import app.recommend.dialog2.GenderSelectListener
import app.recommend.dialog2.SuperRecommendItemClickListener
import app.recommend.dialog2.SuperRecommendListObserver
import app.recommend.dialog2.SuperRecommendStatusObserver
import app.recommend.repository.PosterListDataSource
import app.recommend.repository.RecommendProListDataSource
import com.garvefen.common.androidktx.core.isPhone
import app.support.UiHelper
import com.garvefen.common.androidktx.core.load
import com.lxj.xpopup.XPopup
import com.garvefen.common.base.NewBaseFragment
import com.garvefen.common.widget.SharePop
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.bean.UserData
import com.garvefen.healthmgr.recommend.adapter.RecommendProAdapter
import com.garvefen.healthmgr.recommend.bean.PosterInfo
import com.garvefen.healthmgr.recommend.bean.ReceivedInfoBean
import com.garvefen.healthmgr.recommend.bean.RecommendProBean
import com.garvefen.healthmgr.recommend.vm.RecommendViewModel
import kotlinx.android.synthetic.main.fragment_super_recommend.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ImageUtils

/**
 *@Describe:超级推荐
 */
class SuperRecommendFragment : NewBaseFragment() {

    /**
     * Created in initData. The click handlers set up in initViews call it, so initData must have
     * run before any button is pressed.
     */
    lateinit var recommendViewModel: RecommendViewModel
    lateinit var mAdapter: RecommendProAdapter

    /**
     * Assigned in initViews. validateInvite, the gender picker and shareInvite read it, so calling
     * them before initViews throws an uninitialized-property exception.
     */
    lateinit var mContext: Context
    @JvmField val posterList: MutableList<PosterInfo> = mutableListOf()

    /**
     * Sentinel meaning no value yet. productId and type start at it, and validateInvite blocks
     * submission while productId still equals it.
     */
    private val DEFAULT_VALUE = -1
    /**
     * Code of the button that last passed validation: 1 for share, 2 for poster, 3 for
     * face-to-face, and 0 before any has. It is set just before submitReceivedInfo, so the code is
     * already in place when the submission runs.
     */
    @JvmField var actionType = 0
    @JvmField var productId = DEFAULT_VALUE
    @JvmField var type = DEFAULT_VALUE
    /**
     * Starts empty. shareInvite passes whatever it holds as the share link, unchanged.
     */
    @JvmField var shareUrl = ""
    /**
     * Checks run in this order: name empty, phone empty, phone fails isPhone, gender empty,
     * productId still -1. The first failure shows one message for that field alone and returns
     * false. Example: an empty name plus a bad phone shows only the name dialog. Name and gender
     * are only tested for emptiness, so text made of spaces passes.
     */
    private fun validateInvite(): Boolean {
        return when {
            etInviteName.text.toString().isEmpty() -> {
                XPopup.Builder(mContext).asConfirm(
                    "温馨提示", "受邀人姓名为必填项，请完善信息后重试", "", "好的",
                    {}, {}, true, 2131558706
                ).show()
                false
            }
            etInvitePhone.text.toString().isEmpty() -> {
                XPopup.Builder(mContext).asConfirm(
                    "温馨提示", "受邀人手机号为必填项，请完善信息后重试", "", "好的",
                    {}, {}, true, 2131558706
                ).show()
                false
            }
            // Reached only when the phone text is non-empty, so isPhone never sees an empty string
            // here.
            !etInvitePhone.text.toString().isPhone() -> {
                XPopup.Builder(mContext).asConfirm(
                    "温馨提示", "受邀人手机号格式不正确，请完善信息后重试", "", "好的",
                    {}, {}, true, 2131558706
                ).show()
                false
            }
            etInviteGender.text.toString().isEmpty() -> {
                XPopup.Builder(mContext).asConfirm(
                    "温馨提示", "受邀人性别为必填项，请完善信息后重试", "", "好的",
                    {}, {}, true, 2131558706
                ).show()
                false
            }
            // Checked last, so a missing product is reported through a toast only after every form
            // field is valid.
            productId == DEFAULT_VALUE -> {
                UiHelper.createToast(17, 0, 0).show("您还未获得该项权益，如需帮助，请联系客服")
                false
            }
            else -> true
        }
    }

    /**
     * Filled in initData from AppSession's customer code and name at that moment. If the session
     * value is null, both fields are null, and later session changes are not copied in.
     */
    lateinit var userData: UserData
    override fun initData() {
        userData = UserData()
        userData.user_number = AppSession.userData.value?.customer_code
        userData.user_name = AppSession.userData.value?.customer_name
        recommendViewModel =
            getVM(RecommendViewModel::class.java)
        // Observing with the fragment as lifecycle owner means these observers get values only
        // while it is active, and they are removed when it is destroyed.
        recommendViewModel.recommendProLiveData.observe(this, FirstProductObserver(this))
        recommendViewModel.posterLiveData.observe(this, SuperRecommendListObserver(this))

        //提交客户信息 获取分享连接等信息
        recommendViewModel.receivedInfoLiveData.observe(this, SuperRecommendStatusObserver(this))
        // The poster source gets a fixed argument. The product source below is built with whatever
        // type holds when this line runs.
        recommendViewModel.posterLiveData.setSource(
            PosterListDataSource(
                recommendViewModel.apiService,
                101
            ).result
        )
        recommendViewModel.recommendProLiveData.setSource(
            RecommendProListDataSource(
                recommendViewModel.apiService,
                type
            ).result
        )
    }

    /**
     * The three action buttons share the same flow. They differ only in their tracking names,
     * their actionType code and, for the last two, a 24dp icon.
     */
    @SuppressLint("WrongConstant")
    override fun initViews(rootView: View) {
        // If arguments exist but lack the key, Bundle.getInt returns 0, not 1. Only a null
        // arguments bundle gives the default 1.
        type = arguments?.getInt("type") ?: 1
        mContext = requireContext()

        recProRv.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.HORIZONTAL, false
        )
        mAdapter = RecommendProAdapter(data = ArrayList())
        mAdapter.setOnItemClickListener(SuperRecommendItemClickListener(this@SuperRecommendFragment))
        recProRv.adapter = mAdapter

        // The type value picks the tracking set: 2 uses the for-friend apply page names, and any
        // other value uses the membership share page names.
        btnShare.onClickWithView {
            if (validateInvite()) {
                if (type == 2) {
                    AppSession.trackBuriedPoint(
                        "mine_for_friend_invite_friends_click", 2,
                        "mine_for_friend_apply_page"
                    )
                } else {
                    AppSession.trackBuriedPoint(
                        "mine_share_invite_friends_click", 2,
                        "mine_share_membership_page"
                    )
                }
                // Stored before submitting so the share action's code is set when the submission
                // is made.
                actionType = 1
                // Any text other than the male option maps to 2. Empty text never reaches here
                // because validateInvite has already rejected it.
                val gender: Int =
                    if (etInviteGender.text.toString() == "男") {
                        1
                    } else {
                        2
                    }

                recommendViewModel.submitReceivedInfo(
                    ReceivedInfoBean(
                        commodityId = productId,
                        company = etInviteCompany.text.toString(),
                        gender = gender,
                        name = etInviteName.text.toString(),
                        phone = etInvitePhone.text.toString(),
                        recommendType = type
                    )
                )
            }
        }
        // Sizes the icon to 24dp converted to pixels, then wires the same validate, track and
        // submit flow with action code 2.
        btnCreatePoster.run {
            sizeDrawable(ConvertUtils.dp2px(24f), R.mipmap.share_icon3)
            onClickWithView {
                if (validateInvite()) {
                    if (type == 2) {
                        AppSession.trackBuriedPoint(
                            "mine_for_friend_create_poster_click", 2,
                            "mine_for_friend_apply_page"
                        )
                    } else {
                        AppSession.trackBuriedPoint(
                            "mine_share_create_poster_click", 2,
                            "mine_share_membership_page"
                        )
                    }
                    actionType = 2
                    val gender: Int =
                        if (etInviteGender.text.toString() == "男") {
                            1
                        } else {
                            2
                        }
                    recommendViewModel.submitReceivedInfo(
                        ReceivedInfoBean(
                            commodityId = productId,
                            company = etInviteCompany.text.toString(),
                            gender = gender,
                            name = etInviteName.text.toString(),
                            phone = etInvitePhone.text.toString(),
                            recommendType = type
                        )
                    )
                }
            }
        }
        // Same flow again with action code 3 and the QR-code tracking names.
        btnFaceToFace.run {
            sizeDrawable(ConvertUtils.dp2px(24f), R.mipmap.share_icon4)
            onClickWithView {
                if (validateInvite()) {
                    if (type == 2) {
                        AppSession.trackBuriedPoint(
                            "mine_for_friend_draw_qrcode_click", 2,
                            "mine_for_friend_apply_page"
                        )
                    } else {
                        AppSession.trackBuriedPoint(
                            "mine_share_draw_qrcode_click", 2,
                            "mine_share_membership_page"
                        )
                    }
                    actionType = 3
                    val gender: Int =
                        if (etInviteGender.text.toString() == "男") {
                            1
                        } else {
                            2
                        }
                    recommendViewModel.submitReceivedInfo(
                        ReceivedInfoBean(
                            commodityId = productId,
                            company = etInviteCompany.text.toString(),
                            gender = gender,
                            name = etInviteName.text.toString(),
                            phone = etInvitePhone.text.toString(),
                            recommendType = type
                        )
                    )
                }
            }
        }
        // Opens a two-option gender list. The selection is handled by GenderSelectListener, which
        // receives this fragment.
        etInviteGender.onClickWithView {
            XPopup.Builder(mContext).asCenterList(
                "选择性别", arrayOf("男", "女"), null, -1,
                GenderSelectListener(this@SuperRecommendFragment)
            ).show()
        }
    }

    /**
     * Loads the intro image, then fills three sections the same way: each shows one line per
     * entry, formatted as name*num followed by unit, or hides when its list is empty. Lines are
     * joined with newlines and the last line has none. Example: entries (Tea, 3, box) and (Cup, 1,
     * set) give "Tea*3box\nCup*1set".
     */
    fun bindRecommendPro(recommendProBean: RecommendProBean) {
        imTopIntro.load(recommendProBean.recommendIntroImage)
        // A non-empty list sets the section to VISIBLE. The else branch uses GONE, so a hidden
        // section takes no layout space.
        if (recommendProBean.membershipList.isNotEmpty()) {
            llMemberShip.visibility = View.VISIBLE
            var memberShipVal = ""
            recommendProBean.membershipList.forEachIndexed { index, ShowBean ->
                if (index != recommendProBean.membershipList.size - 1) {
                    memberShipVal += "${ShowBean.productName}*${ShowBean.num}${ShowBean.unitName}\n"
                } else {
                    memberShipVal += "${ShowBean.productName}*${ShowBean.num}${ShowBean.unitName}"
                }
            }
            tvMemberShipVal.text = memberShipVal
        } else {
            llMemberShip.visibility = View.GONE
        }
        // Services use the same join and visibility rule as membership above.
        if (recommendProBean.serviceList.isNotEmpty()) {
            llService.visibility = View.VISIBLE
            var serviceVal = ""
            recommendProBean.serviceList.forEachIndexed { index, ProductShowBean ->
                if (index != recommendProBean.serviceList.size - 1) {
                    serviceVal += "${ProductShowBean.productName}*${ProductShowBean.num}${ProductShowBean.unitName}\n"
                } else {
                    serviceVal += "${ProductShowBean.productName}*${ProductShowBean.num}${ProductShowBean.unitName}"
                }
            }
            tvServiceVal.text = serviceVal
        } else {
            llService.visibility = View.GONE
        }
        // Products use the same join and visibility rule, and this is the last section filled.
        if (recommendProBean.productList.isNotEmpty()) {
            llProduct.visibility = View.VISIBLE
            var productVal = ""
            recommendProBean.productList.forEachIndexed { index, ProductShowBean ->
                if (index != recommendProBean.productList.size - 1) {
                    productVal += "${ProductShowBean.productName}*${ProductShowBean.num}${ProductShowBean.unitName}\n"
                } else {
                    productVal += "${ProductShowBean.productName}*${ProductShowBean.num}${ProductShowBean.unitName}"
                }
            }
            tvProductVal.text = productVal
        } else {
            llProduct.visibility = View.GONE
        }

    }


    /**
     * Runs on Dispatchers.Default, so the bitmap work stays off the main thread. The caller must
     * be in a coroutine. Width is in dp: the logo is a quarter of it, and both sizes are converted
     * to pixels. Example: width 200 gives a 50dp logo on a 200dp black QR code.
     */
    suspend fun getQrBitmap(content: String, width: Float) =
        withContext(Dispatchers.Default) {
            val logoWidth = ConvertUtils.dp2px((width * 0.25).toFloat())
            val logo = ImageUtils.getBitmap(
                R.drawable.ic_logo,
                logoWidth,
                logoWidth
            )
            QRCodeEncoder.syncEncodeQRCode(
                content,
                ConvertUtils.dp2px(width),
                Color.BLACK,
                logo
            )
        }

    /**
     * Needs initData and initViews first, because it reads userData and mContext. true selects
     * SharePlatform.WX and false selects WXFRIEND. The title includes the stored user name, and
     * the link is shareUrl as it stands.
     */
    fun shareInvite(toWx: Boolean) {
        ShareManager.getInstance(mContext).apply {
            setShareType(
                if (toWx) SharePlatform.WX else
                    SharePlatform.WXFRIEND
            ) {}
            share(
                "${userData.user_name}送您一张特邀嘉宾卡",
                "云朵医养，您的专业健康管理伙伴",
                shareUrl,
                ""
            )
        }
    }

    /**
     * Layout this fragment inflates. Its views are the synthetic properties used throughout, such
     * as etInviteName and recProRv.
     */
    override fun getLayoutViewId2() = R.layout.fragment_super_recommend

    /**
     * Maps SharePop's choices onto shareInvite: shareToWx passes true and shareToMoments passes
     * false.
     */
    inner class ShareCallback : SharePop.ShareCallback {
        override fun shareToWx() {
            shareInvite(true)
        }

        override fun shareToMoments() {
            shareInvite(false)
        }
    }

    /**
     * Holds the same -1 as the private DEFAULT_VALUE, but is reachable without an instance.
     */
    companion object {
        const val DEFAULT_TYPE = -1
    }
}
