/*
 * Groups report files and image strings under one type name; both lists start as null.
 */
package com.garvefen.common.vm

data class HealthReportType (
    var bizType: String? = "", //报告类型名称
    var list: ArrayList<HealthReportFile>? = null,
    var imgs: ArrayList<String>? = null
    )
