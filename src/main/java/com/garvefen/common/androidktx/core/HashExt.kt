/*
 * MD5 digest of the string as a hex string, through EncryptUtils.
 */
package com.garvefen.common.androidktx.core

import com.blankj.utilcode.util.EncryptUtils

fun String.md5(): String = EncryptUtils.encryptMD5ToString(this)
