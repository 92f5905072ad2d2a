/*
 * Checks for a phone number with RegexUtils.isMobileSimple.
 */
package com.garvefen.common.androidktx.core

import com.blankj.utilcode.util.RegexUtils

fun String.isPhone(): Boolean = RegexUtils.isMobileSimple(this)
