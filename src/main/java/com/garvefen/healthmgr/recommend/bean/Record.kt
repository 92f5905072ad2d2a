/*
 * Immutable entry with the same fields as Recommend plus an id.
 */
package com.garvefen.healthmgr.recommend.bean

data class Record(
    val commodityId: Int,
    val id: Int,
    val company: String,
    val createTime: Long,
    val gender: Int,
    val name: String,
    val phone: String,
    val state: Int
)
