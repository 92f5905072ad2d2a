/*
 * Same fields as Membership, but a distinct type that cannot substitute for it.
 */
package com.garvefen.healthmgr.recommend.bean

data class Product(
    val num: Int,
    val productId: Int,
    val productName: String,
    val unitName: String,
    var type: Int? = 0
)
