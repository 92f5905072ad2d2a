/*
 * Pairs a column name with a Boolean asc flag; both are required.
 */
package com.garvefen.healthmgr.obratra.bean

data class Order(
        val asc: Boolean,
        val column: String
)
