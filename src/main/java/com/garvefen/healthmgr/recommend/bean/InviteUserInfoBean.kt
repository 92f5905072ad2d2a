/*
 * Holds one page of friend rows, with paging fields such as current, pages, size and total, plus
 * sort orders and the nested Record entries.
 */
package com.garvefen.healthmgr.recommend.bean

data class InviteUserInfoBean(
    val countId: String,
    val current: Int,
    val maxLimit: Int,
    val optimizeCountSql: Boolean,
    val orders: List<Order>,
    val pages: Int,
    val records: List<Record>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
) {
    /**
     * One friend row: the friend's id, name, gender and head portrait.
     */
    data class Record(
        val friendHeadPortrait: String,
        val friendId: Int,
        val friendUserGender: Int,
        val friendUserName: String
    )
}
