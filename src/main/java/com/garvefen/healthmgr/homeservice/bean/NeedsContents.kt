/*
 * Immutable record for one needs entry, where data-class equality and hashing compare all eleven
 * constructor properties together.
 */
package com.garvefen.healthmgr.homeservice.bean

data class NeedsContents(
    val createBy: Int,
    val createTime: String,
    val firstData: Int,
    val id: Int,
    val isDeleted: Int,
    val needsContent: String,
    val needsId: Int,
    val needsRemarks: String,
    val updateBy: Int,
    val updateTime: String,
    val userProfile: String
)
