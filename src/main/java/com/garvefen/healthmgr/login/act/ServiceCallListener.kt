package com.garvefen.healthmgr.login.act

import android.view.Gravity
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.PhoneUtils
import app.audio.player.ActionListener
import app.vm.coroutine.AppSession

class ServiceCallListener : ActionListener {
    override fun onFinish() {
    }

    override fun onCancel() {
    }

    /**
     * A toast is shown when no config is loaded yet, or when the loaded config has no service_tel.
     */
    override fun onStart() {
        val config = AppSession.configData.value
        val tel = config?.service_tel
        if (tel == null) {
            ToastUtils().apply {
                setGravity(Gravity.CENTER, 0, 0)
            }.show("电话获取失败")
            return
        }
        PhoneUtils.dial(tel)
    }
}
