/*
 * Immutable holder for a recommendation entry; as a data class it gets value equality, hashing and
 * copy.
 */
package com.garvefen.healthmgr.recommend.bean

data class Recommend(
    val commodityId: Int,
    val company: String,
    val createTime: Long,
    val gender: Int,
    val name: String,
    val phone: String,
    val state: Int
)
