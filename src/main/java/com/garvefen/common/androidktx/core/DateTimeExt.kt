/*
 * Formats epoch milliseconds with SimpleDateFormat in the device's default locale and time zone.
 */
package com.garvefen.common.androidktx.core

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Long.toDateString(format: String = "yyyy-MM-dd HH:mm:ss"): String =
    SimpleDateFormat(format, Locale.getDefault()).format(Date(this))
