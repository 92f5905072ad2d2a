/*
 * Pairs a file name, empty by default, with a nullable URL.
 */
package com.garvefen.healthmgr.bean

data class Files(
    var file_name: String = "",
    var file_url: String? = null
)
