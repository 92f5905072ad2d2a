/*
 * Holds a file's name and URL. The name defaults to empty and the URL may be null.
 */
package com.garvefen.healthmgr.homeservice.bean

data class Material(
    var file_name:String = "",
    var file_url:String? = null
)
