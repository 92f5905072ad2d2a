/*
 * Mutable holder of cached conversation fields; every property is nullable and defaults to null.
 */
package com.garvefen.common.im.bean

data class ConversationCacheInfo(
    var fdt_id: Long? = null,
    var customer_id: Long? = null,
    var customer_name: String? = null,
    var card_name: String? = null,
    var tags: List<String>? = null,
    var gender: Int? = null
)
