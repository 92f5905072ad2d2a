/*
 * Immutable name and integer type pair; data-class equality compares both fields.
 */
package com.garvefen.common.bean

data class TabBar(val name: String, val type: Int)
