/*
 * Holds one shop banner: its image URL and the redirect a tap follows.
 */
package com.garvefen.healthmgr.obratra.bean

data class ShopBanner(
    val id: Int,
    var bannerTitle: String? = "",
    var redirectType: Int?,
    var redirectValue: String?,
    val stopTime: Int? = null,
    val thumbUrl: String
)
