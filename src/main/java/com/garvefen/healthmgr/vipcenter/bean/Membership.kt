/*
 * Pairs a membership id with its name as a value record.
 */
package com.garvefen.healthmgr.vipcenter.bean

data class Membership(
    val membershipId: Int,
    val membershipName: String
)
