/*
 * Runs the push-permission check of the Rong push library, showing its dialog, at most once while
 * the has_show_permission preference stays stored; every result callback is left empty.
 */
package com.garvefen.common.global

import android.app.Activity
import com.garvefen.common.androidktx.core.putBoolean
import com.garvefen.common.androidktx.core.sp
import io.rong.pushperm.ResultCallback
import io.rong.pushperm.RongPushPremissionsCheckHelper

/**
 * Description: <权限管理><br>
 */
object PermissionManager {
    fun showPermision(activity: Activity) {        // 如果没有保存数据，意味着首次请求权限，所以去请求权限即可。
        if (sp().getBoolean("has_show_permission", false)) {
            return
        }
        RongPushPremissionsCheckHelper.checkPermissionsAndShowDialog(
            activity,
            object : ResultCallback {
                override fun onAreadlyOpened(statusValue: String) {}
                override fun onBeforeShowDialog(statusValue: String): Boolean {
                    return false
                }

                override fun onGoToSetting(statusValue: String) {}
                override fun onFailed(statusValue: String, reason: ResultCallback.FailedType) {}
            })
        // The flag is set right after the check starts, whatever the user chooses, so later calls
        // return early.
        sp().putBoolean("has_show_permission", true)
    }
}
