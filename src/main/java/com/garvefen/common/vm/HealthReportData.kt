/*
 * Wraps several HealthReport entries with overall summary fields; every field may be null and
 * starts as null.
 */
package com.garvefen.common.vm

data class HealthReportData(
    var serviceDefaultContent: String? = null, //默认匹配的文案
    var list: ArrayList<HealthReport>? = null,
    var sammary: String? = null, //综合评价
    var summaryList: ArrayList<String>? = null //每个月的综合评价
)
