/*
 * Plain data holder pairing a name with an integer projectId.
 */
package com.garvefen.common.bean

data class WebProjectNativeBean(val name: String, val projectId: Int)
