/*
 * Holds one page of records, with the page count, page size and total count.
 */
package com.garvefen.healthmgr.healthRecord.bean

data class OriginSourceNetBean(
    val pages: Int,
    val records: List<Record>,
    val size: Int,
    val total: Int
)
