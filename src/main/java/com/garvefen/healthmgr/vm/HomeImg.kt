/*
 * Plain home-image record; every field is nullable, defaulting to null.
 */
package com.garvefen.healthmgr.vm

data class HomeImg(
    var id: Int? = null,
    var display_position: String? = null,
    var image_name: String? = null,
    var image_url: String? = null,
    var link_url: String? = null,
)
