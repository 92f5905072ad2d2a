/*
 * Customer code, id and real name, plus an optional membership name.
 */
package com.garvefen.healthmgr.intention.bean

data class SimpleMemberShipInfo(
    val customerCode: String,
    val customerId: Int,
    val customerRealName: String,
    var membershipName: String? = null
)
