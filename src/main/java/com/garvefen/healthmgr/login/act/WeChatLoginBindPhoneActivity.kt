/*
 * Lets a user who arrived with a WeChat openId bind a phone number. It checks the phone entry,
 * asks LoginVM for a verification code, and then calls LoginVM.login with the phone, the 6-digit
 * code and the openId. Results come back through four LiveData observers that initData registers,
 * each one given this activity. The click handlers set up in initView use loginVM, so initData
 * must have run before any click. showBindDialog builds a confirm dialog whose title, message,
 * button and action all depend on its flag.
 */
package com.garvefen.healthmgr.login.act

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.impl.LoadingPopupView
import com.garvefen.common.androidktx.widget.VerifyView
import com.garvefen.common.act.AdaptActivity
import com.garvefen.common.androidktx.core.getVM
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.dialog.ConfirmDialogCommon
import com.garvefen.healthmgr.login.viewmodel.LoginVM
import app.ui.view.SpHelper
import app.ui.view.onClickWithView
import app.constants.Constants
import app.audio.player.ActionListener
import app.common.filter.SpaceInputFilter
import app.login.buy.WeChatBindCloseClickListener
import app.login.buy.WeChatBindCodeObserver
import app.login.buy.WeChatBindLoginObserver
import app.login.buy.WeChatBindProgressObserver
import app.login.buy.WeChatBindUserObserver

class WeChatLoginBindPhoneActivity : AdaptActivity() {

    /**
     * Taken from the launching intent's "openId" extra; it stays empty when that extra is missing
     * and is passed unchanged to login.
     */
    var openId = ""

    /**
     * Holds the phone text read on the latest button press, so each code request and login reads
     * the field again.
     */
    var phone = ""

    lateinit var loginVM: LoginVM

    /**
     * A spinner popup titled "正在登录", built in initView; touching outside it does not close it.
     */
    lateinit var progressDialog: LoadingPopupView

    override fun getLayoutId(): Int {
        return 2131558583
    }

    override fun initData() {
        loginVM = getVM(LoginVM::class.java)

        loginVM.codeData.observe(this, WeChatBindCodeObserver(this))
        loginVM.loginData.observe(this, WeChatBindLoginObserver(this))
        loginVM.userData.observe(this, WeChatBindUserObserver(this))
        loginVM.welcomeInfo.observe(this, WeChatBindProgressObserver(this))
    }

    override fun initView() {
        BarUtils.setStatusBarLightMode(this, true)
        openId = intent.getStringExtra("openId") ?: ""

        findViewById<ImageView>(R.id.login_back).layoutParams =
            (findViewById<ImageView>(R.id.login_back).layoutParams as ViewGroup.MarginLayoutParams).apply {
                // The back button sits the status bar height plus 24dp below the top. If
                // that call throws, the margin falls back to 24dp alone.
                topMargin =
                    try {
                        BarUtils.getStatusBarHeight()
                    }catch (e:Exception){
                        e.printStackTrace()
                        0
                    }
                        .plus(ConvertUtils.dp2px(24f))
            }

        findViewById<ImageView>(R.id.login_back).setOnClickListener(WeChatBindCloseClickListener(this))

        SpHelper.setCompoundDrawablesSquare(findViewById<TextView>(R.id.phone_prefix),
            ConvertUtils.dp2px(12f),
            0,
            0,
            2131231213,
            0,
            22)

        val popupConfig = PopupInfo()
        popupConfig.isDismissOnTouchOutside = false
        val loadingView = LoadingPopupView(this, 0)
        loadingView.setTitle("正在登录")
        loadingView.setStyle(LoadingPopupView.Style.Spinner)
        loadingView.popupInfo = popupConfig
        progressDialog = loadingView

        val phoneHint = SpannableString("请输入您的手机号")//设置hint
        val ssHint = AbsoluteSizeSpan(16, true)//设置字体大小 true表示单位是dp
        // The span covers only the hint string, so the 16dp size applies to the placeholder and
        // not to typed digits.
        phoneHint.setSpan(ssHint, 0, phoneHint.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        findViewById<EditText>(R.id.etPhone).hint = phoneHint
        // Spaces are filtered out and entry stops at 11 characters, which is the length
        // RegexUtils.isMobileSimple accepts.
        findViewById<EditText>(R.id.etPhone).filters = arrayOf<InputFilter>(SpaceInputFilter(), InputFilter.LengthFilter(11))

        // The code field is capped at 6 characters, and login rejects anything shorter, so only
        // exactly 6 characters get through.
        findViewById<EditText>(R.id.et_vercode).filters = arrayOf<InputFilter>(SpaceInputFilter(), InputFilter.LengthFilter(6))

        findViewById<VerifyView>(R.id.tvGetCode).onClickWithView{
            KeyboardUtils.hideSoftInput(findViewById<EditText>(R.id.etPhone))
            this.phone = findViewById<EditText>(R.id.etPhone).text.toString()
            // A code is requested only when validatePhone passes; on failure validatePhone has
            // already shown its own toast.
            if (validatePhone(this.phone)) {
                this.loginVM.requestCode(this.phone)
            }
        }

        findViewById<TextView>(R.id.tv_login).onClickWithView{
            KeyboardUtils.hideSoftInput(findViewById<EditText>(R.id.et_vercode))
            // The phone is read again here, so any edit made after requesting a code is what gets
            // sent.
            this.phone = findViewById<EditText>(R.id.etPhone).text.toString()
            if (validatePhone(this.phone)) {
                val verCode = findViewById<EditText>(R.id.et_vercode).text.toString()
                // For example, "123" fails the length check with a toast, while "123456" reaches
                // login together with phone and openId.
                if (verCode.isEmpty()) {
                    showToast("请输入验证码")
                } else if (verCode.length < 6) {
                    showToast("请输入正确的验证码")
                } else {
                    loginVM.login(phone, verCode, openId)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Set to 1 every time this screen resumes.
        Constants.count = 1
    }

    /**
     * Returns true only for non-empty text that matches isMobileSimple. Empty input is checked
     * first, and each failure shows its own toast.
     */
    private fun validatePhone(phone: String?): Boolean {
        return if (phone.isNullOrEmpty()) {
            showToast("请先输入手机号码")
            false
        } else if (!RegexUtils.isMobileSimple(phone)) {
            showToast("请输入正确的手机号码")
            false
        } else {
            true
        }
    }

    /**
     * When bindSuccess is true, the dialog shows the failure title, uses toast as the message and
     * offers a retry button. When it is false, it says the number needs no binding and offers a
     * membership button. The flag also picks one icon and is passed negated as another argument.
     */
    fun showBindDialog(bindSuccess: Boolean, toast: String?) {
        val view = ConfirmDialogCommon(
            this,
            if (bindSuccess) "绑定失败" else "该号码无须绑定",
            if (bindSuccess) toast else "您可通过申请会员使用相关服务",
            if (bindSuccess) "重新绑定" else "会员申请",
            "",
            1,
            2131230911,
            if (bindSuccess) 2131231651 else 2131230913,
            !bindSuccess,
            object : ActionListener {
                override fun onStart() {
                    // Only the false case starts ApplyVipActivity when the dialog's button fires
                    // onStart.
                    if (!bindSuccess) {
                        val context: Context = this@WeChatLoginBindPhoneActivity
                        val intent = Intent(context, ApplyVipActivity::class.java)
                        // An Intent is never an Activity, so this condition always holds and
                        // FLAG_ACTIVITY_NEW_TASK is always added.
                        if ((intent as Any) !is Activity) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        context.startActivity(intent)
                    }
                }

                override fun onFinish() {}
                override fun onCancel() {}
            }, false, 1024)
        // Gives the dialog a default PopupInfo before it is shown.
        view.popupInfo = PopupInfo()
        view.show()
    }

    companion object {

        const val DEFAULT_MODE = 0

    }

}
