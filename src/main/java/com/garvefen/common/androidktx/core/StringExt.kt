package com.garvefen.common.androidktx.core

import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.RegexUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun String.md5(): String = EncryptUtils.encryptMD5ToString(this)

fun String.isPhone(): Boolean = RegexUtils.isMobileSimple(this)

fun Long.toDateString(format: String = "yyyy-MM-dd HH:mm:ss"): String =
    SimpleDateFormat(format, Locale.getDefault()).format(Date(this))
