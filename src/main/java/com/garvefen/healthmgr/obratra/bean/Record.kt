/*
 * Holds one product intention record, with flags for whether equity or a commodity is held, bought
 * or used.
 */
package com.garvefen.healthmgr.obratra.bean

data class Record(
    val buyEquity: Boolean,
    val confirmState: Int,
    val createTime: Long,
    val haveCommodity: Boolean,
    val haveEquity: Boolean,
    val haveEquityTimes: Int,
    val intentionId: Int,
    val productId: Int,
    val productName: String,
    val useEquity: Boolean
)
