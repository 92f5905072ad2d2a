/*
 * Runs a phone sign-up screen tied to a purchase: it reads a CommodityCardBean from the launching
 * intent and connects three LoginVM LiveData streams to observer objects. User actions build a
 * request (SMS send or phone repeat check), and setSource plugs its result into a LoginVM stream
 * whose observer reacts. The fields phone and agreementChecked carry the state that the click
 * handlers, validateInput and onResume all share.
 */
package com.garvefen.healthmgr.login.act

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.ViewGroup
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.impl.LoadingPopupView
import com.garvefen.common.act.WebActivity
import com.garvefen.common.act.AdaptActivity
import com.garvefen.common.androidktx.core.clickSpan
import com.garvefen.common.androidktx.core.color
import com.garvefen.common.androidktx.core.dp2px
import com.garvefen.common.androidktx.core.getVM
import com.garvefen.common.androidktx.core.sizeDrawable
import com.garvefen.common.androidktx.core.toBundle
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.homeservice.bean.CommodityCardBean
import com.garvefen.healthmgr.login.viewmodel.LoginVM
import app.common.filter.SpaceInputFilter
import app.constants.Constants
import app.login.buy.BuyBackClickListener
import app.login.buy.BuyNameVisibilityObserver
import app.login.buy.BuyResultObserver
import app.login.buy.BuySubmitClickListener
import app.login.buy.LoginBuyCodeObserver
import app.login.request.PhoneRepeatCheck
import app.login.request.SmsSendRequest
import app.ui.view.onClickWithView
import app.vm.coroutine.AppSession
import kotlinx.android.synthetic.main.activity_login_buy.*

class LoginBuyActivity : AdaptActivity() {

    // Read from the "CommodityCardBean" intent extra in initData and stays null when that extra is
    // missing.
    @JvmField
    var commodityCard: CommodityCardBean? = null
    // Set only by the code button, so it stays empty until that button is tapped, and typing alone
    // never updates it.
    @JvmField
    var phone = ""
    // Flips on each tap of tvPolicy, and validateInput rejects input while it is false.
    var agreementChecked = false

    // Assigned in initData, so any handler that reads it earlier throws
    // UninitializedPropertyAccessException.
    lateinit var loginVM: LoginVM

    override fun getLayoutId(): Int = R.layout.activity_login_buy

    override fun initData() {
        loginVM = getVM(LoginVM::class.java)
        commodityCard = intent.getParcelableExtra("CommodityCardBean")
        // Each observer is bound to this activity's lifecycle, so a result set later through
        // setSource reaches it while the activity is active.
        loginVM.codeData.observe(this, LoginBuyCodeObserver(this))
        loginVM.phoneCheckData.observe(this, BuyNameVisibilityObserver(this))
        loginVM.resultData.observe(this, BuyResultObserver(this))

    }

    override fun initView() {
        val lp = title_bar.layoutParams as ViewGroup.MarginLayoutParams
        var sbarHeight = try {
            BarUtils.getStatusBarHeight()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        val defHeight = dp2px(30f)
        // Raises the title bar offset to at least 30dp, with a failed lookup counting as 0. For
        // example, 63px against a 90px default at density 3 gives a 90px margin.
        if (sbarHeight == 0 || sbarHeight < defHeight) {
            sbarHeight = defHeight.toInt()
        }
        lp.topMargin = sbarHeight
        title_bar.layoutParams = lp
        title_bar.leftImageView().setOnClickListener(BuyBackClickListener(this))

        val lp2 = login_slogan.layoutParams as ViewGroup.MarginLayoutParams
        // Adds 44dp plus the title bar offset on top of the existing margin, for example 132 + 90
        // + 20 = 242px at density 3, so the slogan stays below the shifted bar.
        lp2.topMargin = ConvertUtils.dp2px(44f) + sbarHeight + lp2.topMargin
        login_slogan.layoutParams = lp2
        phone_prefix.sizeDrawable(ConvertUtils.dp2px(12f), rightDrawable = R.drawable.ic_login_phone)
        val builder = PopupInfo().apply {
            hasShadowBg = false
        }
        LoadingPopupView(this, 0).apply {
            setTitle("正在登录")
            setStyle(LoadingPopupView.Style.Spinner)
            popupInfo = builder
        }
        val spanString = SpannableString("请输入您的手机号").apply {
            setSpan(AbsoluteSizeSpan(16, true), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        etPhone.hint = spanString

        // Filters run in array order, so SpaceInputFilter acts before the cap. The 11-character
        // cap is what lets afterTextChanged treat length 11 as a full number.
        etPhone.filters = arrayOf(
            SpaceInputFilter(),
            InputFilter.LengthFilter(11)
        )
        et_vercode.filters = arrayOf(
            SpaceInputFilter(),
            InputFilter.LengthFilter(6)
        )
        et_name.filters = arrayOf(
            SpaceInputFilter(),
            InputFilter.LengthFilter(16)
        )

        // Stores the typed number in phone before validating, so phone keeps it even when
        // validation fails. Only input that passes validation sends an SMS request, and its result
        // reaches LoginBuyCodeObserver through codeData.
        tvGetCode.onClickWithView {
            KeyboardUtils.hideSoftInput(etPhone)
            phone = etPhone.text.toString()
            if (validateInput(phone)) {
                val vm = loginVM
                vm.codeData.setSource(SmsSendRequest(vm.repository, phone).result)
            }
        }

        tvPolicy.sizeDrawable(ConvertUtils.dp2px(16f), 2131689512)
        tvPolicy.onClickWithView {
            agreementChecked = !agreementChecked
            tvPolicy.sizeDrawable(ConvertUtils.dp2px(16f), if (agreementChecked) 2131689511 else 2131689512)
        }
        // Characters 10..16 open WebActivity with the privacy URL from the loaded config. When
        // that URL is null or empty, the tap only calls AppSession.loadConfigInfo and opens
        // nothing.
        tvPolicy.clickSpan("", 10..16, color(2131100040), false, {
            val privacyAgreement = AppSession.configInfoData.value?.privacyAgreement
            if (!privacyAgreement.isNullOrEmpty()) {
                val intent = Intent(this, WebActivity::class.java)
                // The check is on the Intent, which is not an Activity, so FLAG_ACTIVITY_NEW_TASK
                // is added on every launch.
                if ((intent as Any) !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                val pairs = arrayOf<Pair<String, Any?>>("title" to "隐私政策", "url" to privacyAgreement)
                val bundle = pairs.toBundle()
                intent.putExtras(bundle!!)
                startActivity(intent)
            } else {
                AppSession.loadConfigInfo()
            }
        })
        // Uses the same flow for characters 17..23, with the useAgreement URL and the
        // user-agreement title.
        tvPolicy.clickSpan("", 17..23, color(2131100040), false, {
            val userAgreement = AppSession.configInfoData.value?.useAgreement
            if (!userAgreement.isNullOrEmpty()) {
                val intent = Intent(this, WebActivity::class.java)
                if ((intent as Any) !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                val pairs = arrayOf<Pair<String, Any?>>("title" to "用户协议", "url" to userAgreement)
                val bundle = pairs.toBundle()
                intent.putExtras(bundle!!)
                startActivity(intent)
            } else {
                AppSession.loadConfigInfo()
            }
        })

        etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Sends a repeat check whenever the field holds exactly 11 characters, such as on
                // the 11th digit or when one digit of a full number is replaced. The result
                // reaches BuyNameVisibilityObserver through phoneCheckData.
                if (s != null && s.toString().length == 11) {
                    val vm = loginVM
                    val phoneText = etPhone.text.toString()
                    vm.phoneCheckData.setSource(PhoneRepeatCheck(vm.repository, phoneText).result)
                }
            }
        })
        btn_login.setOnClickListener(BuySubmitClickListener(this))

    }

    // Checks in this order: empty or null, the simple mobile pattern, then the agreement. The
    // first failure shows its toast and returns false, so a bad number is reported even when the
    // agreement is also unchecked.
    fun validateInput(phone: String?): Boolean {
        if (phone.isNullOrEmpty()) {
            showToast("请先输入手机号码")
            return false
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            showToast("请输入正确的手机号码")
            return false
        }

        if (!agreementChecked) {
            ToastUtils().apply {
                setGravity(Gravity.CENTER, 0, 0)
            }.show("请您仔细阅读并勾选《隐私政策》和《用户协议》")
            return false
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // Redraws the agreement drawable from agreementChecked on every resume, such as after
        // returning from WebActivity, and resets Constants.count to 3.
        tvPolicy.sizeDrawable(ConvertUtils.dp2px(16f), if (agreementChecked) 2131689511 else 2131689512)
        Constants.count = 3
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
