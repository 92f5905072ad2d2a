/*
 * A page of Record entries with paging data: current, pages, size, total, orders and searchCount.
 */
package com.garvefen.talverio.call.bean

data class MeetHistory(
    val current: Int,
    val orders: List<Any>,
    val pages: Int,
    val records: List<Record>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
)
