/*
 * Immutable value holding three consultation flags and an unused-times count.
 */
package com.garvefen.common.im.bean

data class ConsultStateBean(
    val canStopChat: Boolean,
    val customerCardType: Boolean,
    val hasChat: Boolean,
    val unusedTimes: Int
)
