/*
 * Data holder pairing a list of Record entries with the counters current, pages, size and total;
 * each Record holds one work order's fields.
 */
package com.garvefen.healthmgr.intention.bean

data class HistoryBean(
    val current: Int,
    val pages: Int,
    val records: List<Record>,
    val size: Int,
    val total: Int
) {
    data class Record(
        val createLongTime: Long,
        val createTime: String,
        val remark: String,
        val state: Int,
        val stateName: String,
        val workOrderId: Int,
        val workOrderName: String
    )
}
