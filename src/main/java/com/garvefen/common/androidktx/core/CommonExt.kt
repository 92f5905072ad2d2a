/*
 * Small general helpers: dp conversion, JSON through Gson, key/value pairs turned into a Bundle,
 * toasts, main-thread posting and a once-a-day guard kept in preferences.
 */
package com.garvefen.common.androidktx.core

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.GsonBuilder
import java.io.Serializable
import java.util.Date

val Float.dp: Int
    get() = ConvertUtils.dp2px(this)

fun Context.dp2px(dpValue: Float): Int = ConvertUtils.dp2px(dpValue)

fun Context.px2dp(pxValue: Float): Int = ConvertUtils.px2dp(pxValue)

/**
 * A new Gson is built per call; dates use the pattern, and null fields are left out by Gson's
 * default.
 */
fun Any.toJson(): String = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().toJson(this)

/** Intent extras from key/value pairs; values of other types than these are skipped. */
fun Array<out Pair<String, Any?>>.toBundle(): Bundle? = Bundle().apply {
    // Branch order matters: a String is also a CharSequence but goes through putString, and a
    // value that is both Parcelable and Serializable is stored as Parcelable.
    for ((k, v) in this@toBundle) when (v) {
        null -> putSerializable(k, null)
        is Int -> putInt(k, v)
        is Long -> putLong(k, v)
        is Boolean -> putBoolean(k, v)
        is Float -> putFloat(k, v)
        is Double -> putDouble(k, v)
        is String -> putString(k, v)
        is CharSequence -> putCharSequence(k, v)
        is Parcelable -> putParcelable(k, v)
        is Serializable -> putSerializable(k, v)
    }
}

fun Context.toast(msg: CharSequence) {
    ToastUtils.showShort(msg)
}

fun Any.runOnUIThread(action: () -> Unit) {
    // This always posts, so even on the main thread the action runs later, not inline.
    Handler(Looper.getMainLooper()).post { action() }
}

/** Runs action at most once per calendar day (the day is kept in the default preferences). */
fun Any.doOnceInDay(action: () -> Unit) {
    val key = "once_in_day_last_check"
    val today = TimeUtils.date2String(Date(), "yyyy-MM-dd")
    // The key is fixed, so all callers share one daily slot: the first call of the day runs, and
    // every later call from anywhere is skipped.
    if (sp().getString(key, "") == today) return
    // The day is stored before the action runs, so a throwing action still uses up the day.
    sp().putString(key, today)
    action()
}
