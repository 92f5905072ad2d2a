/*
 * Describes an image entry with its position, name, image URL and link URL. The strings default to
 * empty and the id to zero, though every field accepts null.
 */
package com.garvefen.common.bean

data class HomeImg(var id: Int? = 0,
                   var display_position: String? = "", var image_name: String? = "",
                   var image_url: String? = "", var link_url: String? = "")
