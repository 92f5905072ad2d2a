/*
 * Key and value text with a hasMore flag; every field has a default, so DocItem() is valid.
 */
package com.garvefen.common.bean

data class DocItem(
        var key: String = "",
        var value: String = "",
        var hasMore: Boolean = false
)
