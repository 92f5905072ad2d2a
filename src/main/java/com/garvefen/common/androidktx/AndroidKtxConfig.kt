/*
 * Holds global settings and the application Context for the androidktx helpers. init must run
 * before context is read, because the lateinit property throws until it is set. init also
 * registers an ISNav image loader that forwards each path to the load extension and does nothing
 * when the ImageView is null.
 */
package com.garvefen.common.androidktx

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import com.garvefen.common.androidktx.core.load
import com.yuyh.library.imgsel.ISNav
import com.yuyh.library.imgsel.common.ImageLoader

@SuppressLint("StaticFieldLeak")
object AndroidKtxConfig {

    lateinit var context: Context
    var isDebug = true
    var defaultLogTag = "androidktx"
    var sharedPrefName = "androidktx"

    /**封装Glide图片加载*/
    fun init(
        context: Context,
        isDebug: Boolean = true,
        defaultLogTag: String = this.defaultLogTag,
        sharedPrefName: String = this.sharedPrefName
    ) {
        AndroidKtxConfig.context = context
        AndroidKtxConfig.isDebug = isDebug
        AndroidKtxConfig.defaultLogTag = defaultLogTag
        AndroidKtxConfig.sharedPrefName = sharedPrefName
        ISNav.getInstance().init(object :ImageLoader{
            override fun displayImage(context: Context?, path: String?, imageView: ImageView?) {
                imageView?.load(path)


            }
        })
    }
}
