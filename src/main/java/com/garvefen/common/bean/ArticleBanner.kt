/*
 * Holds a banner entry's id, title and three string fields, all nullable and null by default.
 */
package com.garvefen.common.bean

data class ArticleBanner(
    var id: Long? = null,
    var title: String? = null,
    var cover: String? = null,
    var top_pic_url: String? = null,
    var big_pic: String? = null
)
