/*
 * Pairs a column name with an asc flag; equality compares both.
 */
package com.garvefen.healthmgr.recommend.bean

data class Order(
    val asc: Boolean,
    val column: String
)
