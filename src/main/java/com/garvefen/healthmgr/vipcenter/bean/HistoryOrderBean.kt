/*
 * Holds one page of order records along with its paging counts: current page, page count, size and
 * total.
 */
package com.garvefen.healthmgr.vipcenter.bean

data class HistoryOrderBean(
    val current: Int,
    val orders: List<Any>,
    val pages: Int,
    val records: List<Record>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
)
