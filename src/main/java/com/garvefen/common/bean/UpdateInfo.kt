/*
 * Update details where every property is nullable and defaults to null, except
 * forceUpdateVersionsList, which starts as an empty mutable list.
 */
package com.garvefen.common.bean

data class UpdateInfo(
    var url: String? = null,
    var update_info: String? = null,
    var forceUpdateVersionsList: List<String>? = mutableListOf(),
    var version: String? = null
)
