/*
 * Wraps a list of HealthReport entries with serviceDefaultContent and its own sammary and
 * summaryList fields.
 */
package com.garvefen.common.report.bean

import java.util.ArrayList

data class HealthReportData(
    var serviceDefaultContent:String?=null,
    var list: ArrayList<HealthReport>? = null,
    var sammary: String? = null,
    var summaryList: ArrayList<String>? = null
)
