/*
 * Splash screen that resets AppVm.doctor, clears notifications and waits 1600 ms before routing.
 * On first launch it shows a popup that cannot be dismissed. Accepting it stores a flag and
 * continues, and cancelling closes the app.
 */
package com.garvefen.healthmgr.act

import android.content.Intent

import com.blankj.utilcode.util.NotificationUtils
import com.lxj.xpopup.XPopup
import com.garvefen.common.androidktx.base.AdaptActivity
import com.garvefen.common.androidktx.core.postDelay
import com.garvefen.common.androidktx.core.putBoolean
import com.garvefen.common.androidktx.core.sp
import com.garvefen.common.androidktx.core.start
import com.garvefen.common.vm.AppVm
import com.garvefen.common.widget.FirstPop
import com.garvefen.healthmgr.R

/**
 * 启动页
 */
class WelcomeActivity : AdaptActivity() {

    override fun getLayoutId() = R.layout.activity_welcome

    override fun initView() {
        AppVm.doctor = false
        NotificationUtils.cancelAll()
        postDelay(1600) {
            // The flag defaults to true and only onOk writes false, so cancelling means the popup
            // appears again on the next launch.
            if (sp().getBoolean("is_first_dialog", true)) {
                XPopup.Builder(this).dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(FirstPop(this, object : FirstPop.FirstCallBack {
                        override fun onCancel() {
                            finish()
                        }

                        override fun onOk() {
                            sp().putBoolean("is_first_dialog", false)
                            next()
                        }

                    }))
                    .show()
            } else next()
        }
    }

    override fun initData() {

    }

    fun next() {
        // A stored user leads to MainActivity after updateUser, carrying over any data URI from
        // the launching intent. Without a user the login screen opens instead. Both paths finish
        // this screen so Back does not return to it.
        if (AppVm.user.value != null) {
            AppVm.updateUser()
            val go = Intent(this, MainActivity::class.java)
            if (intent != null && intent.data != null) {
                go.data = intent.data
            }
            startActivity(go)
        } else {
            LoginActivity::class.start()
        }
        finish()
    }
}
