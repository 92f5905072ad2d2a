/*
 * Groups HealthReportType entries under one bizDate, alongside both a sammary string and a
 * summaryList.
 */
package com.garvefen.common.report.bean

import java.util.ArrayList

data class HealthReport(
    var bizDate: String? = null,
    var sammary: String? = null,
    var list: ArrayList<HealthReportType>? = null,
    var summaryList: ArrayList<String>? = null
)
