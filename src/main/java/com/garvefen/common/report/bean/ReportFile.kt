/*
 * Describes one file by name, URL, creation time and suffix; every field defaults to null.
 */
package com.garvefen.common.report.bean

data class ReportFile(
    var fileName: String? = null,
    var fileUrl: String? = null,
    var createTime: String? = null,
    var fileSuffix: String? = null
)
