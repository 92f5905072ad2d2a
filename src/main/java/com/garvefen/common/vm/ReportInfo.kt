/*
 * Holds a report's creation time and its list of files, both nullable.
 */
package com.garvefen.common.vm

import java.util.ArrayList

data class ReportInfo(
    var createTime: String? = null,
    var files: ArrayList<ReportFile>? = null
)
