/*
 * Places a phone call only once the phone permission group is granted, and otherwise shows a toast
 * saying calling is unavailable.
 */
package com.garvefen.common

import android.content.Context
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils

object Util {

    fun callWithPermission(context: Context, phone: String) {

        PermissionUtils.permission("PHONE")
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        // Runs only on grant and starts the call intent built for the given
                        // number.
                        context.startActivity(IntentUtils.getCallIntent(phone))
                    }

                    override fun onDenied() {
                        ToastUtils.showShort("权限获取失败，将无法使用拨打电话功能")
                    }
                })
                .request()
    }
}
