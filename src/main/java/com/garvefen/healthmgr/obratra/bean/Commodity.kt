/*
 * One commodity for the product lists; right flips a single-item row's margins.
 */
package com.garvefen.healthmgr.obratra.bean

data class Commodity(
        var icon: String,
        var right: Boolean = false,
        var commodityName: String,
        var commodityId: Int,
        var subheading: String? = "",
        var headline: String? = "",
)
