/*
 * Holds two lists of id-name pairs, hotList and otherList. Hot and Other have identical fields.
 */
package com.garvefen.healthmgr.healthRecord.bean

data class QueryConfigBean(
    val hotList: List<Hot>,
    val otherList: List<Other>
) {
    data class Hot(
        val itemId: Int,
        val itemName: String
    )

    data class Other(
        val itemId: Int,
        val itemName: String
    )
}
