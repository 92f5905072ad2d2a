/*
 * Holds one page of invited users: the records, with the current page, page count, page size and
 * total.
 */
package com.garvefen.healthmgr.recommend.bean

data class InviteInfoBean(
    val current: Int,
    val pages: Int,
    val records: List<InviteUserInfo>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
)
