/*
 * Pairs a createTime with a list of ReportFile entries; both fields default to null.
 */
package com.garvefen.common.report.bean

import java.util.ArrayList

data class ReportInfo(
    var createTime: String? = null,
    var files: ArrayList<ReportFile>? = null
)
