/*
 * Holds one card order's display and status fields; every property has a default, so it can be
 * built with no arguments.
 */
package com.garvefen.common.bean

data class CardStatusDefaultData(
    var cardOrderId: Long = 0,
    var spName: String = "",
    var cardCover: String = "",
    var cardStatus: Int = 0,
    var activateDayShow: String = "",
    var defaultCard: Boolean = false
)
