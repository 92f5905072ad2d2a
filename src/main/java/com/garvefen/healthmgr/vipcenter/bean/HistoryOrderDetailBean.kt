/*
 * Holds one order's detail as an immutable record, with purchase and payment parts nested in their
 * own types.
 */
package com.garvefen.healthmgr.vipcenter.bean

/**
 * No property is nullable, so each must be given; equality and copy cover all of them.
 */
data class HistoryOrderDetailBean(
    val appointOrderBuy: AppointOrderBuy,
    val commodityBuy: CommodityBuy,
    val commodityId: Int,
    val commodityName: String,
    val commodityRemark: String,
    val commodityThumbnail: String,
    val createTime: Long,
    val currentTime: Long,
    val customerId: Int,
    val orderAmount: Long,
    val orderId: Int,
    val orderNo: String,
    val originalId: Long,
    val payAmount: Long,
    val payInfo: PayInfo,
    val payState: Int,
    val payStateMsg: String,
    val payTime: Long,
    val refundAmount: Long,
    val refundTime: Long,
    val serviceType: Int,
    val payStateTitle: String,  //支付状态文字描述
    val quantity: Int
)
