/*
 * Plain data holder pairing a name with an integer modularId.
 */
package com.garvefen.common.bean

data class WebDiscoverNativeBean(val name: String, val modularId: Int)
