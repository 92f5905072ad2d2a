/*
 * Shows the material-upload agreement screen, where the user must tick the agreement box before
 * confirming. initData picks one of three protocol texts from AppConfigVM according to the
 * "xy_type" extra and shows it in tvXY. Confirming either hands RESULT_OK back to a caller that
 * asked for a result, or saves the "don't prompt again" choice, opens UploadFileActivity and
 * closes this screen. A phone button dials the service number from AppSession's config.
 */
package com.garvefen.common.act


import com.garvefen.common.base.TitleBarActivity
import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.garvefen.common.R
import com.garvefen.common.Util
import com.garvefen.common.androidktx.core.click
import com.garvefen.common.androidktx.core.getVM
import com.garvefen.common.androidktx.core.putBoolean
import com.garvefen.common.androidktx.core.sp
import com.garvefen.common.androidktx.widget.ShapeTextView
import com.garvefen.common.vm.AppConfigVM
import app.vm.coroutine.AppSession

class UploadFileConfirm : TitleBarActivity() {

    override fun getContentLayoutId(): Int {
        return R.layout.activity_upload_confirm
    }

    /**
     * Set in initData, which runs the observer that fills tvXY.
     */
    lateinit var appConfigVM: AppConfigVM

    override fun initView() {
        super.initView()

        titleBar.setup(title = "资料上传")

        // When true, confirming only reports back to the caller and skips the preference and
        // navigation steps below.
        val forResult = intent.getBooleanExtra("forResult", false)

        // Toggles agreement; tv_confirm's selected state copies iv_agree, so the confirm button
        // looks active only while the box is ticked.
        findViewById<LinearLayout>(R.id.ll_sel_agree).click {
            findViewById<ImageView>(R.id.iv_agree).isSelected =
                !findViewById<ImageView>(R.id.iv_agree).isSelected
            findViewById<TextView>(R.id.tv_confirm).isSelected =
                findViewById<ImageView>(R.id.iv_agree).isSelected
        }

        findViewById<LinearLayout>(R.id.ll_not_prompt).click {
            findViewById<ImageView>(R.id.iv_not_prompt).isSelected =
                !findViewById<ImageView>(R.id.iv_not_prompt).isSelected
        }

        // Taps while the agreement box is unticked do nothing.
        findViewById<TextView>(R.id.tv_confirm).click {
            if (findViewById<ImageView>(R.id.iv_agree).isSelected) {
                if (forResult) {
                    setResult(Activity.RESULT_OK)
                    finish()
                    return@click
                }

                // Saved only on the non-result path, under "is_not_prompt", before
                // UploadFileActivity is started.
                sp().putBoolean("is_not_prompt",findViewById<ImageView>(R.id.iv_not_prompt).isSelected  )

                val intent = Intent(this@UploadFileConfirm, UploadFileActivity::class.java)
                // The upload screen is always started in a new task
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                finish()
            }
        }

        findViewById<ShapeTextView>(R.id.tv_server_phone).click {
            // Null when the config has no value yet or lacks service_tel; the user then gets a
            // failure toast instead of a call.
            val serviceTel = AppSession.configData.value?.service_tel
            if (serviceTel == null) {
                ToastUtils.showShort("电话获取失败")
            } else {
                Util.callWithPermission(this@UploadFileConfirm, serviceTel)
            }
        }
    }

    /**
     * Values for the "xy_type" extra choosing which protocol text is shown; the setters are
     * private, so only this class can change them.
     */
    companion object {
        var  MATERIAL_UPLOAD_PROTOCOL =1
            private set
        var  MATERIAL_UPLOAD_PROTOCOL_CUSTOMER_MY =2
            private set
        var  MATERIAL_UPLOAD_PROTOCOL_CUSTOMER_ORDER =3
            private set
    }

    override fun initData() {
        appConfigVM = getVM()

        val type = intent.getIntExtra("xy_type",MATERIAL_UPLOAD_PROTOCOL)

        appConfigVM.configInfo14.observe(this, Observer {
            // Starts from the general protocol, so an unmatched type such as 5 still shows
            // material_upload_protocol.
            var webString : String? = it.material_upload_protocol

            if (type == MATERIAL_UPLOAD_PROTOCOL){
                 webString = it.material_upload_protocol
            } else if (type == MATERIAL_UPLOAD_PROTOCOL_CUSTOMER_MY ){
                 webString = it.material_upload_protocol_customer_my
            } else if (type == MATERIAL_UPLOAD_PROTOCOL_CUSTOMER_ORDER ){
                 webString = it.material_upload_protocol_customer_order
            }
            // Turns each literal backslash-n pair in the config text into a real line break, so
            // "a\\nb" shows as two lines; a null text shows as empty.
            findViewById<ShapeTextView>(R.id.tvXY).text =
                (webString ?: "")
                    .replace("\\n", "\n")
        })
        // Called after the observer is attached; tvXY is refilled each time configInfo14 emits.
        appConfigVM.getConfigInfo14_2()
    }
}
