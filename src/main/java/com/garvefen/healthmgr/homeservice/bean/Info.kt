/*
 * Immutable holder grouping a name and a color with a list of strings.
 */
package com.garvefen.healthmgr.homeservice.bean

data class Info(
    val color: String,
    val info: List<String>,
    val name: String
)
