/*
 * Holds a commodity id with its order number, without Parcelable support.
 */
package com.garvefen.healthmgr.vipcenter.bean

data class CommodityBuy(
        val commodityId: Int, // 商品Id
        val orderNo: String // 订单号
)
