package com.garvefen.healthmgr.login.act

import android.view.Gravity
import com.blankj.utilcode.util.ToastUtils
import app.adapt.AdaptUtils
import app.audio.player.ActionListener
import app.vm.coroutine.AppSession

class ServiceCallListener : ActionListener {
    override fun onFinish() {
    }

    override fun onCancel() {
    }

    /**
     * A toast is shown when no config is loaded yet. If config exists but service_tel is null, the
     * !! throws.
     */
    override fun onStart() {
        val config = AppSession.configData.get()
        if (config == null) {
            ToastUtils().apply {
                a(Gravity.CENTER, 0, 0)
            }.c("电话获取失败")
            return
        }
        AdaptUtils.callPhone(config.service_tel!!)
    }
}
