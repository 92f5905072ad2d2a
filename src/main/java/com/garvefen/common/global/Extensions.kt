/*
 * Gson helpers that convert between JSON and objects with lenient parsing and a caller-chosen date
 * format.
 */
package com.garvefen.common.global

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

inline fun <reified T> String.toBean2(dateFormat: String = "yyyy-MM-dd HH:mm:ss"): T {//lenient 宽容
    val gson = GsonBuilder().setLenient().setDateFormat(dateFormat).create()
    // The reified TypeToken keeps generic arguments, so List<Foo> yields Foo elements.
    return gson.fromJson(this, object : TypeToken<T>() {}.type)
}

fun Any.toJson2(dateFormat: String = "yyyy-MM-dd HH:mm:ss") =
    GsonBuilder().setLenient().setDateFormat(dateFormat).create().toJson(this)
