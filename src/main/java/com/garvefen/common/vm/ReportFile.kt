/*
 * Describes one file's name, URL, creation time and suffix as nullable strings, all starting as
 * null.
 */
package com.garvefen.common.vm

data class ReportFile(
    var fileName: String? = null,
    var fileUrl: String? = null,
    var createTime: String? = null,
    var fileSuffix: String? = null

)
