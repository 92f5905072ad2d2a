/*
 * Holds a membership's grade, period and function powers as one immutable record.
 */
package com.garvefen.healthmgr.vipcenter.bean

/**
 * Equality compares the list element by element.
 */
data class MemberShipBean(
    val customerMembershipId: Int,
    val endDay: Long,
    val functionPowerList: List<FunctionPower>,
    val grade: Int,
    val gradeName: String,
    val membershipId: Int,
    val membershipName: String,
    val renewLoginEndDay: Long,
    val startDay: Long,
    val state: Int
)
