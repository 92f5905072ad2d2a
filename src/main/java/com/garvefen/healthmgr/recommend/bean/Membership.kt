/*
 * Immutable product fields, plus a mutable nullable type that defaults to 0.
 */
package com.garvefen.healthmgr.recommend.bean

data class Membership(
    val num: Int,
    val productId: Int,
    val productName: String,
    val unitName: String,
    var type: Int? = 0
)
