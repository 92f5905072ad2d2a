/*
 * Holds service line data; type is the only mutable field, is nullable and defaults to 0.
 */
package com.garvefen.healthmgr.recommend.bean

data class Service(
    val num: Int,
    val productId: Int,
    val productName: String,
    val unitName: String,
    var type: Int? = 0
)
