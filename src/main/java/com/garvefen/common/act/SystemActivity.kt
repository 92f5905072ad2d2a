/*
 * Shows the system settings screen, with a logout button, the app logo and a version label whose
 * product name depends on whether the session belongs to a doctor. Logout clears the session
 * through AppSession.logout2 and then asks App.appProxy, if it is present, to open the login
 * screen.
 */
package com.garvefen.common.act


import com.garvefen.common.base.TitleBarActivity
import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import com.garvefen.common.App
import com.garvefen.common.R
import com.garvefen.common.androidktx.core.invisible
import com.garvefen.common.androidktx.core.click
import com.garvefen.common.androidktx.core.load
import com.garvefen.common.androidktx.core.visible
import app.vm.coroutine.AppSession
import kotlinx.android.synthetic.main.activity_system.*

class SystemActivity : TitleBarActivity() {
    override fun getContentLayoutId(): Int = R.layout.activity_system

    override fun initView() {
        super.initView()
        titleBar.setup(title = "系统设置")
        btnLogout.click {
            AppSession.logout2()
            App.appProxy?.enterLogin(false)
        }

        if (AppSession.isDoctor) {
            ivLogo.load(R.mipmap.ic_system_logo)
            // The label joins the doctor-side name, " V" and the installed versionName; for
            // example, version 2.1.0 gives "青禾医护 V2.1.0". The ic_type_doctor view is shown only in
            // this branch.
            tvVersion.text = "青禾医护" + " V" + StringgetAppVersionName(this);
            ic_type_doctor.visible()
        } else {
            ivLogo.load(R.mipmap.ic_system_logo)
            tvVersion.text = "青禾康养" + " V" + StringgetAppVersionName(this);
            ic_type_doctor.invisible()
        }
    }

    // Reads the versionName of this app's own package from PackageManager and returns an empty
    // string when it is empty or when the package lookup throws NameNotFoundException.
    fun StringgetAppVersionName(context: Context): String {
        var versionName = ""
        try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(
                context.packageName, 0
            )
            versionName = packageInfo.versionName
            if (TextUtils.isEmpty(versionName) || versionName.isEmpty()) {
                return ""
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return versionName
    }

    override fun initData() {

    }
}
