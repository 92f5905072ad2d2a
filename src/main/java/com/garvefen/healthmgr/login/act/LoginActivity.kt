/*
 * Hosts the sign-in screen: phone number plus SMS code (with an optional company code), or WeChat
 * authorization. initView sets up the layout, input filters and click handlers. initData connects
 * the view model's LiveData and a bus event to observer classes that each receive this activity.
 * Outgoing actions go through LoginVM (requestCode, loginData) or the WeChat API. Results come
 * back to the observers. Each action is gated on the policyAccepted flag, which the policy
 * checkbox toggles.
 */
package com.garvefen.healthmgr.login.act

import android.content.Intent
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.ViewGroup
import android.widget.TextView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.garvefen.common.act.WebActivity
import com.garvefen.common.act.AdaptActivity
import com.garvefen.common.androidktx.core.clickSpan
import com.garvefen.common.androidktx.core.color
import com.garvefen.common.androidktx.core.dp2px
import com.garvefen.common.androidktx.core.getVM
import com.garvefen.common.androidktx.core.sizeDrawable
import com.garvefen.common.androidktx.core.toBundle
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.dialog.ConfirmDialogCommon
import com.garvefen.healthmgr.login.viewmodel.LoginVM

import kotlinx.android.synthetic.main.activity_login.*

import com.blankj.utilcode.util.LogUtils
import app.vm.coroutine.AppSession
import app.ui.view.SpHelper
import app.ui.view.ThrottledClickListener
import app.ui.view.onClickWithView
import app.audio.player.ActionListener
import app.constants.Constants
import com.garvefen.common.util.GlobalParams
import app.common.filter.SpaceInputFilter
import app.login.buy.LoginCloseClickListener
import app.login.buy.LoginCodeObserver2
import app.login.buy.LoginCodeObserver
import app.login.buy.LoginResultObserver
import app.login.buy.LoginTokenObserver
import app.login.buy.LoginTokenSaveObserver
import app.login.buy.LoginUserObserver
import app.login.request.PhoneCodeLogin

/**
 * Assumes initData runs before initView, because the click handlers read loginVM; the base class
 * decides that order.
 */
class LoginActivity : AdaptActivity() {
    lateinit var loginVM: LoginVM
    lateinit var wxApi: IWXAPI

    /**
     * Built once in initView with touch-outside dismissal off, so only code can close it.
     */
    lateinit var progressDialog: LoadingPopupView

    /**
     * Raised just before the WeChat auth request is sent; nothing in this class clears it.
     */
    var wechatRequesting: Boolean = false

    @JvmField
    var phone: String = ""
    /**
     * Starts false on every new instance; validatePhone and the WeChat click refuse to proceed
     * until the user toggles it.
     */
    var policyAccepted = false


    override fun getLayoutId() = R.layout.activity_login

    override fun isAdaptEnabled() = false

    /**
     * Each observer is given the activity, so responses for code, token, user and welcome data are
     * handled outside this class; the WeChat result arrives through the "WechatRegister" bus event
     * rather than the view model.
     */
    override fun initData() {
        loginVM = getVM(LoginVM::class.java)
        loginVM.codeData.observe(this, LoginCodeObserver(this))
        loginVM.loginData.observe(this, LoginTokenSaveObserver(this))
        loginVM.userData.observe(this, LoginUserObserver(this))
        loginVM.welcomeInfo.observe(this, LoginResultObserver(this))
        LiveEventBus.get("WechatRegister", String::class.java).observe(this, LoginCodeObserver2(this))
        loginVM.wechatTokenInfo.observe(this, LoginTokenObserver(this))
    }

    override fun initView() {
        BarUtils.setStatusBarLightMode(this, true)
        val lp = title_bar.layoutParams as ViewGroup.MarginLayoutParams
        var top = 0
        // Failure to read the status bar height is logged and leaves top at 0, which the floor
        // below replaces.
        try {
            top = BarUtils.getStatusBarHeight()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val minTop = dp2px(30f)
        // Uses at least 30dp of top margin. For example, a 72px status bar on a density-3 screen
        // (90px floor) becomes 90.
        if (top == 0 || top < minTop) {
            top = minTop.toInt()
        }
        lp.topMargin = top
        title_bar.layoutParams = lp
        title_bar.leftImageView().setOnClickListener(LoginCloseClickListener(this))

        val sloganLp = login_slogan.layoutParams as ViewGroup.MarginLayoutParams
        LogUtils.d("高度为" + sloganLp.topMargin)
        // Adds 44dp and the status-bar offset on top of the slogan's existing layout margin, so
        // the slogan clears the repositioned title bar.
        sloganLp.topMargin = ConvertUtils.dp2px(44f) + top + sloganLp.topMargin
        login_slogan.layoutParams = sloganLp
        phone_prefix.sizeDrawable(ConvertUtils.dp2px(12f), rightDrawable = R.drawable.ic_phone_prefix)

        val drawableWidth = ConvertUtils.dp2px(102f)
        val drawableHeight = ConvertUtils.dp2px(74f)
        (card_serve.getChildAt(0) as TextView).run {
            SpHelper.setCompoundDrawablesWithBounds(this, drawableWidth, drawableHeight, 0, 0, 0, R.drawable.ic_weichat_group)
        }
        (card_serve.getChildAt(1) as TextView).run {
            SpHelper.setCompoundDrawablesWithBounds(this, drawableWidth, drawableHeight, 0, 0, 0, R.drawable.ic_serviece)
        }
        (card_serve.getChildAt(2) as TextView).run {
            SpHelper.setCompoundDrawablesWithBounds(this, drawableWidth, drawableHeight, 0, 0, 0, R.drawable.ic_member_ship)
        }

        val str = resources.getString(R.string.login_company_input_hint_txt)
        val spannableString = SpannableString(str)
        // Shrinks the hint to 12sp from index 4 to the end; the resource string must be at least 4
        // characters or setSpan throws.
        spannableString.setSpan(AbsoluteSizeSpan(12, true), 4, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        et_company_code.hint = spannableString
        val hintPhoneNumber = SpannableString("请输入您的手机号")
        hintPhoneNumber.setSpan(AbsoluteSizeSpan(16, true), 0, hintPhoneNumber.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        etPhone.hint = hintPhoneNumber
        //微信登录
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        wxApi.registerApp("YOUR_WECHAT_APP_ID")
        // 点击外部时不关闭弹窗。
        progressDialog = XPopup.Builder(this).dismissOnTouchOutside(false).asLoading("正在登录")
        // Caps the phone at 11 characters and the code at 6, so the login check below effectively
        // demands exactly six.
        etPhone.filters = arrayOf(SpaceInputFilter(), InputFilter.LengthFilter(11))
        et_vercode.filters = arrayOf(SpaceInputFilter(), InputFilter.LengthFilter(6))
        et_company_code.filters = arrayOf<InputFilter>(SpaceInputFilter())
        // The click is throttled with a 500 ms window. Checks run in order: policy accepted, then
        // WeChat installed, then send.
        tv_wx.setOnClickListener(ThrottledClickListener({
            if (!policyAccepted) {
                ToastUtils().setGravity(17, 0, 0).show("请您仔细阅读并勾选《隐私政策》和《用户协议》")
            } else if (!wxApi.isWXAppInstalled) {
                showToast("请先安装微信应用")
            } else {
                wechatRequesting = true
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                // The WeChat SDK echoes state back in its auth response, which lets the reply be
                // matched to this request.
                req.state = "login_wechat"
                wxApi.sendReq(req)
            }
        }, tv_wx, 500L))
        // 获取验证码
        tvGetCode.onClickWithView {
            KeyboardUtils.hideSoftInput(etPhone)
            phone = etPhone.text.toString()
            if (validatePhone(phone)) {
                loginVM.requestCode(phone)
            }
        }
        tvPolicy.sizeDrawable(ConvertUtils.dp2px(16f), R.mipmap.ic_policy_unchecked)
        tvPolicy.onClickWithView {
            // The box starts unchecked; each tap flips the flag and redraws the icon to match.
            policyAccepted = !policyAccepted
            tvPolicy.sizeDrawable(
                ConvertUtils.dp2px(16f), if (policyAccepted)
                    R.mipmap.ic_policy_checked
                else
                    R.mipmap.ic_policy_unchecked
            )
        }

        // Characters 10–16 and 17–23 of tvPolicy's text become the two links, so the ranges must
        // match that text. If the config URL is not loaded yet, the tap only triggers
        // loadConfigInfo and the user must tap again.
        tvPolicy.clickSpan("", IntRange(10, 16), color(R.color.theme_blue_color), false) {
            val url = AppSession.configInfoData.value?.privacyAgreement
            if (url == null || url.isEmpty()) {
                AppSession.loadConfigInfo()
            } else {
                val intent = Intent(this, WebActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtras(arrayOf("title" to "隐私政策", "url" to url).toBundle()!!)
                startActivity(intent)
            }
        }
        tvPolicy.clickSpan("", IntRange(17, 23), color(R.color.theme_blue_color), false) {
            val url = AppSession.configInfoData.value?.useAgreement
            if (url == null || url.isEmpty()) {
                AppSession.loadConfigInfo()
            } else {
                val intent = Intent(this, WebActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtras(arrayOf("title" to "用户协议", "url" to url).toBundle()!!)
                startActivity(intent)
            }
        }
        // 登录  登录触发器
        btn_login.onClickWithView {
            KeyboardUtils.hideSoftInput(et_vercode)
            phone = etPhone.text.toString()
            if (validatePhone(phone)) {
                val code = et_vercode.text.toString()
                if (code.isEmpty()) {
                    showToast("请输入验证码")
                } else if (code.length < 6) {
                    showToast("请输入正确的验证码")
                } else {
                    // Hands the PhoneCodeLogin result to loginData as its source;
                    // LoginTokenSaveObserver, registered in initData, then receives the outcome.
                    loginVM.loginData.setSource(
                            PhoneCodeLogin(
                                    phone, code, et_company_code.text.toString(), loginVM.repository
                            ).result
                    )
                }
            }
        }

    }

    /**
     * Shows one toast for the first failing rule (empty, bad format, policy not accepted) and
     * returns false; returns true only when all three pass.
     */
    fun validatePhone(phoneNumber: String?): Boolean {
        if (phoneNumber.isNullOrEmpty()) {
            showToast("请先输入手机号码")
            return false
        } else if (!RegexUtils.isMobileSimple(phoneNumber)) {
            showToast("请输入正确的手机号码")
            return false
        } else if (!policyAccepted) {
            ToastUtils().setGravity(17, 0, 0).show("请您仔细阅读并勾选《隐私政策》和《用户协议》")
            return false
        }
        return true
    }

    /**
     * The service number line stays empty when config or service_tel is missing. When present, the
     * number is also stored in GlobalParams.serviceTel before the dialog is shown.
     */
    fun showVipDialog() {
        val config = AppSession.configData.value
        val tel = if (config != null) {
            if (config.service_tel.isNullOrEmpty()) {
                ""
            } else {
                GlobalParams.serviceTel = config.service_tel!!
                val sb = StringBuilder("<a href=http://www.").append("service_tel").append(".com>")
                    .append(config.service_tel!!).append("</a>")
                sb.toString()
            }

        } else {
            ""
        }
        val confirmDialog = ConfirmDialogCommon(
                this, "", "抱歉，未查询到与您提供手机号相匹配的会员登记。如您收到亲友推荐请点击&lt;受邀与申请&gt;或点击&lt;了解与申请&gt;。<br/><br/>会员专线：$tel", "受邀入会", "申请入会", 3
                , R.drawable.ic_ask_chat, R.drawable.ic_vip_white, true,
                object : ActionListener {
                    // The dialog's onStart and onFinish callbacks open ApplyVipActivity and
                    // KnowUsActivity respectively; onCancel does nothing.
                    override fun onStart() {
                        val intent = Intent(this@LoginActivity, ApplyVipActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        this@LoginActivity.startActivity(intent)
                    }

                    override fun onFinish() {
                        val intent = Intent(this@LoginActivity, KnowUsActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        this@LoginActivity.startActivity(intent)
                    }

                    override fun onCancel() {
                    }
                }, false, 1024
        )
        XPopup.Builder(this).asCustom(confirmDialog).show()
    }

    /**
     * Redraws the checkbox from policyAccepted on each resume so the icon matches the flag.
     */
    override fun onResume() {
        super.onResume()
        tvPolicy.sizeDrawable(ConvertUtils.dp2px(16f), if (policyAccepted)
            R.mipmap.ic_policy_checked
        else
            R.mipmap.ic_policy_unchecked)
        Constants.count = 1
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
