/*
 * Pairs an integer type with a pageparams string; extraInfo defaults to empty.
 */
package com.garvefen.common.bean

data class WebNativeBean(val type: Int, val pageparams: String, var extraInfo: String? = "")
