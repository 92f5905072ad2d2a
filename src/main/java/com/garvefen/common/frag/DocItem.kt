/*
 * Plain holder of a key, a value and a hasMore flag.
 */
package com.garvefen.common.frag

data class DocItem(
    var key: String = "",
    var value: String = "",
    var hasMore: Boolean = false
)
