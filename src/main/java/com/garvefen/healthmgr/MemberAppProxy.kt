/*
 * Opens the login screen when the shared AppProxy asks for it. Member-list lookups pass straight
 * to the base implementation unchanged.
 */
package com.garvefen.healthmgr

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.garvefen.common.App
import com.garvefen.common.AppProxy
import com.garvefen.common.androidktx.core.toBundle
import com.garvefen.common.bean.User
import com.garvefen.healthmgr.login.act.LoginActivity

class MemberAppProxy :AppProxy{
    override fun getMemberList(refresh: Boolean): ArrayList<User>? {
        return super.getMemberList(refresh)
    }
    override fun enterLogin(is_show_logout: Boolean) {
        val intent = Intent(App.context, LoginActivity::class.java)
        // This flag is needed because the start goes through the application context, which has no
        // task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtras(arrayOf<Pair<String, Any?>>("is_show_logout" to is_show_logout).toBundle()!!)
        App.context.startActivity(intent)
        // Then finishes every activity above LoginActivity, keeping LoginActivity itself.
        ActivityUtils.finishToActivity(LoginActivity::class.java, false, true)
    }
}
