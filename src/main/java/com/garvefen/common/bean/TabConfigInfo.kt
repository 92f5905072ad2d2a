/*
 * Immutable record with no defaults, so every field must be supplied.
 */
package com.garvefen.common.bean

data class TabConfigInfo(
    val focused: Int,
    val icon: String,
    val id: Int,
    val type: Int,
    val name: String,
    val selectedIcon: String,
    val showOrder: Int
)
