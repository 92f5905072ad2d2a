/*
 * Holds one dated report: summary text plus per-type groups of files and images, all nullable.
 */
package com.garvefen.common.vm

data class HealthReport(
    var bizDate: String? = null,
    var sammary: String? = null,
    var list: ArrayList<HealthReportType>? = null,
    var summaryList: ArrayList<String>? = null
)
