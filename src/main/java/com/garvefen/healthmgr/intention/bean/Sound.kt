/*
 * Names a sound file and its URL; file type is optional.
 */
package com.garvefen.healthmgr.intention.bean

data class Sound(
    var fileName: String,
    var fileType: String? = null,
    var fileUrl: String
)
