/*
 * Immutable record of one attachment: its id, name, source code, type and URL.
 */
package com.garvefen.healthmgr.healthRecord.bean

data class Annex(
        val annexId: Int,
        val fileName: String,
        val fileSource: Int,
        val fileType: String,
        val fileUrl: String
)
