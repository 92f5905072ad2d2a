/*
 * Holds one page of Record entries together with paging data: current page, page count, page size,
 * total count and sort orders.
 */
package com.garvefen.healthmgr.obratra.bean

data class WaitConfirmServiceBean(
    val countId: String? = "",
    val current: Int,
    val maxLimit: Int? = 0,
    val optimizeCountSql: Boolean,
    val orders: List<Order>,
    val pages: Int,
    val records: MutableList<Record>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
)
