/*
 * Holds commodity data with membership, product and service lists. Selected is the only mutable
 * field and takes part in equals and hashCode, so toggling it changes both.
 */
package com.garvefen.healthmgr.recommend.bean

data class RecommendProBean(
    val commodityId: Int,
    val commodityName: String,
    val membershipList: List<Membership>,
    val productList: List<Product>,
    val serviceList: List<Service>,
    val thumbnail: String,
    val recommendIntroImage: String,
    var selected: Boolean = false
)
