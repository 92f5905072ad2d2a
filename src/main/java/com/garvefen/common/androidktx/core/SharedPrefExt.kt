/*
 * Opens private SharedPreferences through the context held by AndroidKtxConfig, using its
 * sharedPrefName as the default file name. The put helpers each open an editor, write one key and
 * save it with apply, which writes to disk asynchronously, so each call is its own edit.
 */
package com.garvefen.common.androidktx.core

import android.content.Context
import android.content.SharedPreferences
import com.garvefen.common.androidktx.AndroidKtxConfig

fun Any.sp(name: String = AndroidKtxConfig.sharedPrefName): SharedPreferences =
    AndroidKtxConfig.context.getSharedPreferences(name, Context.MODE_PRIVATE)

fun SharedPreferences.putString(key: String, value: String?) = edit().putString(key, value).apply()

fun SharedPreferences.putBoolean(key: String, value: Boolean) = edit().putBoolean(key, value).apply()

fun SharedPreferences.putInt(key: String, value: Int) = edit().putInt(key, value).apply()

/** Stores the object as JSON; null removes the entry. */
fun SharedPreferences.putObject(key: String, obj: Any?) = putString(key, obj?.toJson())
