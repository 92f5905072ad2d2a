/*
 * Pairs an integer appointOrderId with a string orderNo as one immutable value.
 */
package com.garvefen.healthmgr.vipcenter.bean

data class AppointOrderBuy(
    val appointOrderId: Int,
    val orderNo: String
)
