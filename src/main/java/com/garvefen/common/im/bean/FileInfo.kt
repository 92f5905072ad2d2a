/*
 * Holds a file's name and size as text, both defaulting to empty strings.
 */
package com.garvefen.common.im.bean

import java.io.Serializable

data class FileInfo(
    var name: String = "",
    var size: String = ""
) : Serializable
