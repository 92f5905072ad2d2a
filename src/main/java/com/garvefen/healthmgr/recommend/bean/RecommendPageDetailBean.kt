/*
 * Immutable holder for a commodity intro image, an equity flag and equity usage counts.
 */
package com.garvefen.healthmgr.recommend.bean

data class RecommendPageDetailBean(
    val commodityIntroImage: String,
    val haveEquity: Boolean,
    val haveEquityTimes: Int,
    val membershipState: Int,
    val usedEquityTimes: Int,
    val totalEquityTimes: Int
)
