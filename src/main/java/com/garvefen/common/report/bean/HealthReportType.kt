/*
 * Groups HealthReportFile entries and image strings under one bizType, which defaults to empty.
 */
package com.garvefen.common.report.bean

import java.util.ArrayList

data class HealthReportType(
    var bizType: String? = "",
    var list: ArrayList<HealthReportFile>? = null,
    var imgs: ArrayList<String>? = null
)
