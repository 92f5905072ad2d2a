/*
 * Plain data holder, not Parcelable, pairing a nullable file name with a nullable file type; both
 * default to null.
 */
package com.garvefen.common.bean

data class mFile(
    var fileName: String? = null,
    var fileType: String? = null
)
