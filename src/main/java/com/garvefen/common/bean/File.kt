/*
 * Holds one nullable file string and shares its simple name with java.io.File.
 */
package com.garvefen.common.bean

data class File(
    var file: String? = null
)
