package com.garvefen.common.vm

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.garvefen.common.androidktx.livedata.StateLiveData
import com.garvefen.common.androidktx.okhttp.HttpCallback
import com.garvefen.common.androidktx.okhttp.get
import com.garvefen.common.androidktx.okhttp.http
import com.garvefen.common.bean.HttpResult
import java.io.File
import java.io.IOException

/**
 * Shared singleton that holds the update state and starts downloads.
 */
object UpdateVM {


    /**
     * The posted value is null when the response or its data field is null.
     */
    var updateInfo = StateLiveData<UpdateInfo?>()


    /**
     * Queries "apk/info" with pkg_name and posts the unwrapped data through launchAndSmartPost.
     */
    fun getUpdateInfo(pkgName: String) {
        updateInfo.launchAndSmartPost {
            "apk/info".http()
                .params("pkg_name" to pkgName)
                .get<HttpResult<UpdateInfo>>().await()?.data

        }
    }


    /**
     * A null callBack only skips the hooks; the toasts still show.
     */
    fun download(url: String, callBack: OrderCallBack?) {
        // Downloading starts only once the STORAGE permission group is granted.
        PermissionUtils.permission("STORAGE").callback(object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                callBack?.onStart()
                ToastUtils.showShort("后台下载中...")
                // A millisecond timestamp names the file, so downloads started at different times
                // get separate files.
                val file = File(DirManager.downloadDir + "/" + System.currentTimeMillis() + ".apk")
                file.createNewFile()

                // empty base url tag: the update url is already absolute
                url.http(baseUrlTag = "").savePath(file.absolutePath)
                    .get<File>(object : HttpCallback<File> {
                        override fun onSuccess(t: File) {
                            callBack?.onSuccess()
                            ToastUtils.showShort("新版本下载成功，准备安装")
                            // The downloaded file goes straight to the system installer.
                            AppUtils.installApp(t)
                        }

                        override fun onFail(e: IOException) {
                            // The default handler runs before the caller's onFail and the toast.
                            super.onFail(e)
                            callBack?.onFail()
                            ToastUtils.showShort("下载失败")
                        }
                    })
            }

            override fun onDenied() {
                callBack?.onDenied()
                ToastUtils.showShort("权限获取失败，无法下载新版本")
            }

        }).request()
    }

    /**
     * Optional hooks: onStart after permission is granted, then onSuccess or onFail, or onDenied
     * alone if permission is refused.
     */
    interface OrderCallBack {
        fun onStart()
        fun onSuccess()
        fun onDenied()
        fun onFail()

    }

}
