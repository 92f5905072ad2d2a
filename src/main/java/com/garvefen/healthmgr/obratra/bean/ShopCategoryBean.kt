/*
 * Pairs a shop category id with its display name.
 */
package com.garvefen.healthmgr.obratra.bean

data class ShopCategoryBean(
    val categoryId: Int,
    val categoryName: String
)
