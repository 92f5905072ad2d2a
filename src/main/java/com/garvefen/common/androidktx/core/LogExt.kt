/*
 * Debug and error logging under the shared tag, written only while AndroidKtxConfig.isDebug is
 * set; a null message logs as "null".
 */
package com.garvefen.common.androidktx.core

import android.util.Log
import com.garvefen.common.androidktx.AndroidKtxConfig

fun Any.logd(msg: Any?) {
    if (AndroidKtxConfig.isDebug) Log.d(AndroidKtxConfig.defaultLogTag, msg.toString())
}

fun Any.loge(msg: Any?) {
    if (AndroidKtxConfig.isDebug) Log.e(AndroidKtxConfig.defaultLogTag, msg.toString())
}
