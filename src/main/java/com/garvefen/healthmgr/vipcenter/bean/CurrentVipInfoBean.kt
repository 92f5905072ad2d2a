/*
 * Holds the current VIP relation, grade and membership names, state, and start and end days as
 * Long values.
 */
package com.garvefen.healthmgr.vipcenter.bean

data class CurrentVipInfoBean(
        val customerMembershipId: Int, // 用户VIP关系Id
        val endDay: Long,
        val gradeName: String, // VIP名称
        val membershipId: Int, // VIP Id
        val membershipName: String, // VIP描述
        val startDay: Long,
        val state: Int // 状态
)
