/*
 * Holds one commodity: its id, name and thumbnail, plus the lists of memberships, products and
 * services attached to it.
 */
package com.garvefen.healthmgr.recommend.bean

data class Commodity(
    val commodityId: Int,
    val commodityName: String,
    val membershipList: List<Membership>,
    val productList: List<Product>,
    val serviceList: List<Service>,
    val thumbnail: String
)
