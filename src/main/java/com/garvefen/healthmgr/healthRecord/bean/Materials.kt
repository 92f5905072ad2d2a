/*
 * Describes one file: only fileName is required, and the other fields are optional.
 */
package com.garvefen.healthmgr.healthRecord.bean

data class Materials(
    var fileName: String,
    var fileType: String? = "",
    var fileUrl: String? = "",
    var uploadTime:String?=null
)
