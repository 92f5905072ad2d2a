/*
 * Describes one file; only fileName is required, while fileType and fileUrl default to null.
 */
package com.garvefen.healthmgr.intention.bean

data class Material(
        var fileName: String,
        var fileType: String? = null,
        var fileUrl: String? = null
)
