/*
 * Holds one page of service reports: the paging counters plus its Record list. readFlag is the
 * only var field, so it can be changed on a record in place.
 */
package com.garvefen.healthmgr.healthRecord.bean

data class ServiceReportListBean(
    val current: Int,
    val maxLimit: Int,
    val pages: Int,
    val records: List<Record>,
    val size: Int,
    val total: Int
) {

    data class Record(
        val productName: String,
        var readFlag: Int,
        val releaseByUserName: String,
        val releaseLongTime: Long,
        val reportId: Int,
        val reportType: Int,
        val userInformation: String
    )
}
