/*
 * Collects a name, phone number and optional recommender and submits them through
 * AppVm.getRegisterCustomer. The submit button is enabled only while name and phone are both
 * non-blank, and MyTextWatcher rechecks this on every edit. initData observes AppVm.homeImgs to
 * fill the header image and to store the confirmation image and user-manual link under fixed keys
 * via sp(). The manual row and the registration result observer later read those keys back. The
 * agreement and privacy rows open TextActivity with text taken from AppVm.configInfo.
 */
package com.garvefen.healthmgr.act

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.lxj.xpopup.XPopup
import com.garvefen.common.act.TextActivity
import com.garvefen.common.act.TitleBarActivity
import com.garvefen.common.androidktx.base.WebActivity
import com.garvefen.common.androidktx.core.click2
import com.garvefen.common.androidktx.core.load
import com.garvefen.common.androidktx.core.putString
import com.garvefen.common.androidktx.core.sp
import com.garvefen.common.androidktx.core.toBundle
import com.garvefen.common.vm.AppVm
import com.garvefen.common.widget.ImgPopup
import com.garvefen.healthmgr.R

class RegisterActivity : TitleBarActivity() {
    override fun initView() {
        super.initView()
        titleBar().setup(title = "申请成为会员用户")
        // Name and phone each get their own watcher; the recommend field has none, so it never
        // affects whether submit is enabled.
        findViewById<EditText>(R.id.et_name).addTextChangedListener(MyTextWatcher())
        findViewById<EditText>(R.id.et_phone).addTextChangedListener(MyTextWatcher())
        findViewById<RelativeLayout>(R.id.rl_hysc).click2 {
            // This key is only filled once the homeImgs observer in initData has stored it; until
            // then the empty default makes the tap do nothing.
            val customerAssociateUserManual =
                sp().getString("customer_associate_user_manual", "").orEmpty()
            if (customerAssociateUserManual.isNotEmpty()) {
                WebActivity.start("会员手册", customerAssociateUserManual)
            }
        }
        findViewById<RelativeLayout>(R.id.rl_yhxy).click2 {
            val intent = Intent(this@RegisterActivity, TextActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtras(
                arrayOf<Pair<String, Any?>>(
                    "title" to "用户协议",
                    "text" to AppVm.configInfo.value?.protocol_user_agreement
                ).toBundle()!!
            )
            startActivity(intent)
        }
        findViewById<RelativeLayout>(R.id.rl_yszc).click2 {
            val intent = Intent(this@RegisterActivity, TextActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtras(
                arrayOf<Pair<String, Any?>>(
                    "title" to "隐私保护政策",
                    "text" to AppVm.configInfo.value?.protocol_privacy_policy
                ).toBundle()!!
            )
            startActivity(intent)
        }
        findViewById<TextView>(R.id.tv_submit).click2 {
            val name = findViewById<EditText>(R.id.et_name).text.toString().trim()
            val phone = findViewById<EditText>(R.id.et_phone).text.toString().trim()
            // Recommend may be left empty, because setOkEnabled checks only name and phone.
            val recommend = findViewById<EditText>(R.id.et_recommend).text.toString().trim()
            AppVm.getRegisterCustomer(name, phone, recommend)
        }
        // The button starts disabled, so an untouched form cannot be submitted.
        findViewById<TextView>(R.id.tv_submit).isClickable = false
    }

    inner class MyTextWatcher : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            setOkEnabled()
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Turns the button blue and clickable only when both trimmed fields are non-empty; for
     * example, a name of two spaces trims to "" and falls through to the grey, unclickable state.
     */
    private fun setOkEnabled() {
        val name = findViewById<EditText>(R.id.et_name).text.toString().trim()
        if (!TextUtils.isEmpty(name)) {
            val phone = findViewById<EditText>(R.id.et_phone).text.toString().trim()
            if (!TextUtils.isEmpty(phone)) {
                findViewById<TextView>(R.id.tv_submit).setBackgroundResource(R.color.app_blue)
                findViewById<TextView>(R.id.tv_submit).isClickable = true
                return
            }
        }
        findViewById<TextView>(R.id.tv_submit).setBackgroundResource(R.color.color_cccccc)
        findViewById<TextView>(R.id.tv_submit).isClickable = false
    }

    override fun initData() {
        AppVm.homeImgs.observe(this) { list ->
            if (list != null && list.isNotEmpty()) {
                // Each item is checked against all three positions independently; if several items
                // share a position, the last one in the list decides the image shown and the value
                // stored.
                list.forEach {
                    if ("customer_register_intro" == it.display_position) {
                        findViewById<ImageView>(R.id.iv_top).load(it.image_url)
                    }
                    if ("customer_register_confirm_alert_image" == it.display_position) {
                        sp().putString(
                            "customer_register_confirm_alert_image",
                            it.image_url!!
                        )
                    }
                    if ("customer_associate_user_manual" == it.display_position) {
                        sp().putString(
                            "customer_associate_user_manual",
                            it.link_url!!
                        )
                    }
                }
            }
        }
        // The fetch is requested after the observer above is registered.
        AppVm.getHomeImg()
        AppVm.registerCustomerData.observe(this) { include ->
            val customerRegisterConfirmAlertImage =
                sp().getString("customer_register_confirm_alert_image", "").orEmpty()
            // Show the confirmation image if one is configured, otherwise just close
            if (customerRegisterConfirmAlertImage.isNotEmpty()) {
                // The popup cannot be dismissed by back press or outside touch, and this branch
                // does not finish the activity.
                XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        ImgPopup(
                            this,
                            customerRegisterConfirmAlertImage
                        )
                    )
                    .show()
            } else {
                finish()
            }
        }
    }

    override fun getBodyLayout(): Int {
        return R.layout.activity_register
    }
}
