/*
 * Immutable holder of three flags and an integer count.
 */
package com.garvefen.common.im.bean

data class ChatTimeBean(
    val hasChat: Boolean,
    val startIm: Boolean,
    val timeCardType: Boolean,
    val times: Int
)
