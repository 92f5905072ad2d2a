/*
 * One entry of a goods detail's productList, with num, unitName and an Int type.
 */
package com.garvefen.healthmgr.obratra.bean

data class Product(
        val num: Int,
        val productId: Int,
        val productName: String,
        val unitName: String,
        val type: Int
)
