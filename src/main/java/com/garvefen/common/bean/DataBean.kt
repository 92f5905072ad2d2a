/*
 * Plain holder for a count, an optional ListBean list, chat and card flags, a CardData description
 * and a limit type.
 */
package com.garvefen.common.bean

/**
 * Only times and unusedTimes lack defaults, so every construction must pass both.
 */
data class DataBean(
    var count: Int = 0,
    var list: List<ListBean>? = null,
    var times: Int,
    var startIm: Boolean = false,
    var timeCardType: Boolean = false,
    var hasChat: Boolean = false,
    var servicePackageDesc: CardData? = null,
    var canStopChat: Boolean = false,
    var customerCardType: Boolean = false,
    var unusedTimes: Int,
    var limitType: Int = 0)
