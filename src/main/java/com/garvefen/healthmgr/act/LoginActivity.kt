/*
 * Runs the login screen, which has two modes in one layout: a guide pager with three pages and a
 * dot indicator, and a phone-and-code login form. A tap on the left button switches to the form,
 * and back switches to the guide. Intent extras chosen at start decide whether to log out and show
 * a notice, or to skip straight to MainActivity. Form input is checked locally before LoginVM
 * sends the SMS code or logs in. The observers set up in initData turn LoginVM's state LiveData
 * into the loading popup, the error dialog, the SMS countdown and the move to MainActivity.
 */
package com.garvefen.healthmgr.act

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.necer.utils.CalendarUtil
import com.garvefen.common.App
import com.garvefen.common.Util
import com.garvefen.common.act.TextActivity
import com.garvefen.common.androidktx.base.AdaptActivity
import com.garvefen.common.androidktx.core.clickSpan
import com.garvefen.common.androidktx.core.getVM
import com.garvefen.common.androidktx.core.gone
import com.garvefen.common.androidktx.core.invisible
import com.garvefen.common.androidktx.core.isVisible
import com.garvefen.common.androidktx.core.click
import com.garvefen.common.androidktx.core.startActivity
import com.garvefen.common.androidktx.core.visible
import com.garvefen.common.androidktx.core.bindFragment
import com.garvefen.common.androidktx.core.sizeDrawable
import com.garvefen.common.androidktx.livedata.StateLiveData
import com.garvefen.common.androidktx.widget.ShapeTextView
import com.garvefen.common.androidktx.widget.VerifyView
import com.garvefen.common.frag.GuideImgFragment
import com.blankj.utilcode.util.ConvertUtils
import com.garvefen.common.util.MDialog
import com.garvefen.common.vm.AppVm
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.vm.LoginVM

class LoginActivity : AdaptActivity() {
    /**
     * Agreement checkbox state. It is flipped by the first span of tvPolicy, and while it is false
     * the login button stops after validation and only shows a toast.
     */
    var checked = false //默认不选
    lateinit var loginVM: LoginVM
    /**
     * Built in initView and used by the initData observers: shown on Loading, then dismissed on
     * Error or when loginData emits a value.
     */
    lateinit var progressDialog: LoadingPopupView
    override fun getLayoutId() = R.layout.activity_login

    override fun initView() {
        BarUtils.setStatusBarLightMode(this, true)
        findViewById<View>(R.id.view_top).run {
            val lP = layoutParams
            // Status bar height plus 8dp of padding; if reading it throws, 0 is used and the 38dp
            // default below wins.
            val statusBar =
                try {
                    BarUtils.getStatusBarHeight() + ConvertUtils.dp2px(8f
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    0
                }

            // The top spacer takes the larger of 38dp and the padded status bar height. For
            // example, a padded height smaller than 38dp, or a failed read giving 0, leaves the
            // spacer at 38dp.
            lP.height = CalendarUtil.dp2px(
                this@LoginActivity,
                38
            ).let {
                if (statusBar != 0 && statusBar >= it.toInt()) statusBar else it.toInt()
            }
            layoutParams = lP
        }

        //退出弹窗
        if (intent.getBooleanExtra("is_show_logout", false)) {
            // The session is cleared before the notice appears, so the user is already logged out
            // whichever button closes the dialog.
            AppVm.logout()
            val cs = "您的账户已于异地登录,当前设备将退出登录,如非您本人操作,请及时联系我们."
            MDialog.tip(this, cs, object : MDialog.MDialogCallBack {
                override fun onOk() {
                    // The OK button dials the service number taken from the app config, once loaded.
                    AppVm.config.value?.service_tel?.let { Util.callWithPermission(this@LoginActivity, it) }
                }

                override fun onCancel() {

                }

                override fun onLeft() {

                }

            })
        } else if (intent.getBooleanExtra("is_login", false)) {
            // This is reached only when is_show_logout is false or absent; an already logged-in
            // start skips this screen and removes it from the back stack.
            startActivity<MainActivity>()
            finish()
        }

        // Touching outside does not dismiss the popup, so it stays until an observer in initData
        // dismisses it.
        progressDialog = XPopup.Builder(this)
            .dismissOnTouchOutside(false).asLoading("正在登录")

        findViewById<EditText>(R.id.etPhone).addTextChangedListener(MyTextWatcher())
        findViewById<EditText>(R.id.etCode).addTextChangedListener(MyTextWatcher())

        // Switches from guide mode to form mode. The pager is made invisible, so it keeps its
        // space, while the other guide views are gone; onBackPressed reverses exactly these six
        // views.
        findViewById<ShapeTextView>(R.id.tv_login_left).click {
            findViewById<ViewPager>(R.id.vp_guide).invisible()

            findViewById<LinearLayout>(R.id.ll_guide_pos).gone()
            findViewById<LinearLayout>(R.id.ll_bot_login).gone()

            findViewById<ImageView>(R.id.iv_login_bg_now).visible()
            findViewById<ImageView>(R.id.ivBack).visible()
            findViewById<LinearLayout>(R.id.ll_login).visible()

            showKeyboard(findViewById<EditText>(R.id.etPhone))
        }

        findViewById<ImageView>(R.id.ivBack).click {
            onBackPressed()
        }

        findViewById<ShapeTextView>(R.id.tv_register).click {
            startActivity<KnowUsActivity>()
        }

        // Checks run in a fixed order and stop at the first failure: empty phone, phone format,
        // empty code, code longer than 6 characters, then the agreement. A code of 1 to 6
        // characters passes, so "1234" reaches login. The keyboard is hidden before any check,
        // even when validation fails.
        findViewById<ShapeTextView>(R.id.tvLogin).click {
            hideKeyboard(findViewById<EditText>(R.id.etPhone))
            val phone = findViewById<EditText>(R.id.etPhone).text.toString()
            when {
                phone.isEmpty() -> {
                    showErrMsg("请输入手机号")
                }
                !RegexUtils.isMobileSimple(phone) -> {
                    showErrMsg("请输入正确的手机号")
                }
                else -> {
                    val code = findViewById<EditText>(R.id.etCode).text.toString()
                    when {
                        code.isEmpty() -> {
                            showErrMsg("请输入验证码")
                        }

                        code.length > 6 -> {
                            showErrMsg("请输入正确的验证码")
                        }
                        else -> {
                            if (!checked) {
                                ToastUtils.showShort(
                                    "请您仔细阅读并勾选《隐私政策》和《用户协议》"
                                )
                                // Leaves only this click lambda, so LoginVM.login is not called
                                // until the box is checked.
                                return@click
                            }
                            loginVM.login(phone, code)
                        }
                    }
                }
            }
        }

        // Only requests the SMS; the countdown starts in the sendSmsData observer, and only on
        // Success.
        findViewById<VerifyView>(R.id.tvGetCode).click {
            val phone = findViewById<EditText>(R.id.etPhone).text.toString()
            when {
                phone.isEmpty() -> {
                    showErrMsg("请先输入手机号码")
                }
                !RegexUtils.isMobileSimple(phone) -> {
                    showErrMsg("请输入正确的手机号码")
                }
                else -> {
                    loginVM.sendSms(phone)
                }
            }
        }

        // The initial unchecked icon matches checked starting as false.
        findViewById<ShapeTextView>(R.id.tvPolicy).sizeDrawable(AdaptScreenUtils.pt2Px(16f), R.mipmap.ic_uncheck)

        // Character ranges of tvPolicy map to three actions: 0..7 toggles the agreement, 7..13
        // opens the privacy text, and 14..20 opens the user agreement.
        findViewById<ShapeTextView>(R.id.tvPolicy).clickSpan(0..7, Color.parseColor("#666666")) {
            checked = !checked
            findViewById<ShapeTextView>(R.id.tvPolicy).sizeDrawable(
                AdaptScreenUtils.pt2Px(16f),
                if (checked) R.mipmap.ic_checked else R.mipmap.ic_uncheck)
        }


        findViewById<ShapeTextView>(R.id.tvPolicy).clickSpan(7..13, Color.parseColor("#1C71AE")) {
            val text = AppVm.configInfo.value?.protocol_privacy_policy

            // When the config text has not loaded yet, this only asks AppVm to fetch it, and the
            // user must tap again once it arrives.
            if (text.isNullOrEmpty()) {
                AppVm.getConfigInfov14()
                return@clickSpan
            } else {
                startActivity<TextActivity>(
                    "title" to "隐私政策",
                    "text" to text
                )
            }
        }

        findViewById<ShapeTextView>(R.id.tvPolicy).clickSpan(14..20, Color.parseColor("#1C71AE")) {
            val text = AppVm.configInfo.value?.protocol_user_agreement

            // Same lazy load as the privacy span: nothing opens until protocol_user_agreement is
            // non-empty.
            if (text.isNullOrEmpty()) {
                AppVm.getConfigInfov14()
                return@clickSpan
            } else {
                startActivity<TextActivity>(
                    "title" to "用户协议",
                    "text" to text
                )
            }
        }


        val lp = findViewById<ViewPager>(R.id.vp_guide).layoutParams as ViewGroup.LayoutParams
        // The pager height is set to the screen width, so the guide area is as tall as the screen
        // is wide.
        lp.height = ScreenUtils.getScreenWidth()
        findViewById<ViewPager>(R.id.vp_guide)
            .bindFragment(
                supportFragmentManager,
                listOf(
                    GuideImgFragment().apply {
                        arguments = Bundle().apply {
                            // The pos arguments run 1 to 3, while pager positions run 0 to 2, so
                            // each fragment's pos is its pager position plus one.
                            putInt("pos", 1)
                        }
                    },
                    GuideImgFragment().apply {
                        arguments = Bundle().apply {
                            putInt("pos", 2)
                        }
                    },
                    GuideImgFragment().apply {
                        arguments = Bundle().apply {
                            putInt("pos", 3)
                        }
                    }
                )
            ).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Exactly one indicator dot is highlighted: the selected one is 16dp wide in
                // #1C71AE, and the other two are 6dp in #D8D8D8. For example, position 1 widens
                // tv_two and narrows tv_one and tv_three. Reassigning layoutParams makes the new
                // width take effect.
                override fun onPageSelected(position: Int) {
                    val dp16 = ConvertUtils.dp2px(16f)
                    val dp6 = ConvertUtils.dp2px(6f)
                    when (position) {
                        0 -> {
                            findViewById<ShapeTextView>(R.id.tv_one).setMSolid(Color.parseColor("#1C71AE"))

                            findViewById<ShapeTextView>(R.id.tv_one).run {
                                val lp = layoutParams
                                lp.width = dp16
                                layoutParams = lp
                            }

                            findViewById<ShapeTextView>(R.id.tv_two).setMSolid(Color.parseColor("#D8D8D8"))

                            findViewById<ShapeTextView>(R.id.tv_two).run {
                                val lp = layoutParams
                                lp.width = dp6
                                layoutParams = lp
                            }

                            findViewById<ShapeTextView>(R.id.tv_three).setMSolid(Color.parseColor("#D8D8D8"))

                            findViewById<ShapeTextView>(R.id.tv_three).run {
                                val lp = layoutParams
                                lp.width = dp6
                                layoutParams = lp
                            }
                        }
                        1 -> {
                            findViewById<ShapeTextView>(R.id.tv_one).setMSolid(Color.parseColor("#D8D8D8"))

                            findViewById<ShapeTextView>(R.id.tv_one).run {
                                val lp = layoutParams
                                lp.width = dp6
                                layoutParams = lp
                            }

                            findViewById<ShapeTextView>(R.id.tv_two).setMSolid(Color.parseColor("#1C71AE"))

                            findViewById<ShapeTextView>(R.id.tv_two).run {
                                val lp = layoutParams
                                lp.width = dp16
                                layoutParams = lp
                            }

                            findViewById<ShapeTextView>(R.id.tv_three).setMSolid(Color.parseColor("#D8D8D8"))

                            findViewById<ShapeTextView>(R.id.tv_three).run {
                                val lp = layoutParams
                                lp.width = dp6
                                layoutParams = lp
                            }
                        }
                        2 -> {
                            findViewById<ShapeTextView>(R.id.tv_one).setMSolid(Color.parseColor("#D8D8D8"))

                            findViewById<ShapeTextView>(R.id.tv_one).run {
                                val lp = layoutParams
                                lp.width = dp6
                                layoutParams = lp
                            }

                            findViewById<ShapeTextView>(R.id.tv_two).setMSolid(Color.parseColor("#D8D8D8"))

                            findViewById<ShapeTextView>(R.id.tv_two).run {
                                val lp = layoutParams
                                lp.width = dp6
                                layoutParams = lp
                            }

                            findViewById<ShapeTextView>(R.id.tv_three).setMSolid(Color.parseColor("#1C71AE"))

                            findViewById<ShapeTextView>(R.id.tv_three).run {
                                val lp = layoutParams
                                lp.width = dp16
                                layoutParams = lp
                            }
                        }
                    }

                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })

        // A limit of 3 is more than the two neighbours a three-page pager can have, so every guide
        // page is kept alive.
        findViewById<ViewPager>(R.id.vp_guide).offscreenPageLimit = 3
    }

    /**
     * Focus is requested first so that the soft input is shown for this field.
     */
    fun showKeyboard(view: View) {
        view.requestFocus()
        val imm =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, 0)
    }

    /**
     * Hides the keyboard using the view's window token, so the view must be attached for the call
     * to act.
     */
    private fun hideKeyboard(view: View) {
        val manager: InputMethodManager? = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun isLightMode() = false
    /**
     * The view model is obtained here, and the click handlers use it later. A login Success state
     * is not handled by the state observer; the move forward comes from the loginData value
     * observer below.
     */
    override fun initData() {
        loginVM = getVM(LoginVM::class.java)
        loginVM.loginData.state.observe(this, Observer {
            when (it) {
                StateLiveData.State.Loading -> {
                    progressDialog.show()
                }
                StateLiveData.State.Error -> {
                    // The error dialog opens only after the loading popup has finished dismissing.
                    progressDialog.dismissWith {
                        showErrorDialog()
                    }
                }
            }
        })

        // A successful send starts the VerifyView countdown. A failure shows the same membership
        // dialog as a failed login.
        loginVM.sendSmsData.state.observe(this, Observer {
            when (it) {
                StateLiveData.State.Success -> {
                    ToastUtils.showShort("验证码已发送")
                    findViewById<VerifyView>(R.id.tvGetCode).startCountDown()

                }
                StateLiveData.State.Error -> {
                    showErrorDialog()
                }
            }
        })

        // Any emitted login value, whatever it contains, dismisses the popup and then replaces
        // this screen with MainActivity.
        loginVM.loginData.observe(this, Observer {
            progressDialog.dismissWith {
                startActivity<MainActivity>()
                finish()
            }
        })
    }

    /**
     * Shared by login and SMS failures. onOk opens KnowUsActivity, the same screen as tv_register,
     * and the other two callbacks do nothing, leaving the form as it was.
     */
    fun showErrorDialog() {
        MDialog.tip(this,
                "如您是会员，请使用会员手机号登录\n如您还未成为会员，请申请成为会员",
                "重新填写",
                "申请会员",
                object :
                        MDialog.MDialogCallBack {
                    override fun onOk() {
                        startActivity<KnowUsActivity>()
                    }

                    override fun onCancel() {

                    }

                    override fun onLeft() {
                    }

                })
    }

    /**
     * Empty messages are ignored, so no blank toast is shown.
     */
    fun showErrMsg(msg: String) {
        if (msg.isNotEmpty()) ToastUtils.showShort(msg)
    }

    /**
     * In form mode, back restores the guide views hidden by tv_login_left and hides the form. In
     * guide mode, back finishes every activity in the app rather than only this one.
     */
    override fun onBackPressed() {
        if (findViewById<LinearLayout>(R.id.ll_login).isVisible()) {
            hideKeyboard(findViewById<EditText>(R.id.etPhone))

            findViewById<ViewPager>(R.id.vp_guide).visible()
            findViewById<LinearLayout>(R.id.ll_guide_pos).visible()
            findViewById<LinearLayout>(R.id.ll_bot_login).visible()

            findViewById<ImageView>(R.id.iv_login_bg_now).gone()
            findViewById<ImageView>(R.id.ivBack).gone()
            findViewById<LinearLayout>(R.id.ll_login).gone()
        } else
            ActivityUtils.finishAllActivities()
    }

    inner class MyTextWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }
}
