/*
 * Holds one report file's name and URL; both start as empty strings rather than null.
 */
package com.garvefen.common.vm

data class HealthReportFile(
    var reportFileName: String? = "",
    var reportFileNameUrl: String? = ""
)
