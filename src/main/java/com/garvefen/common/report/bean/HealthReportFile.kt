/*
 * Names one report file and its URL; both default to empty strings, not null.
 */
package com.garvefen.common.report.bean

data class HealthReportFile(
    var reportFileName: String? = "",
    var reportFileNameUrl: String? = ""
)
