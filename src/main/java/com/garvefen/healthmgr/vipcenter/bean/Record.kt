/*
 * Holds one order record as plain values: commodity, customer, creation time, payment amount and
 * payment state.
 */
package com.garvefen.healthmgr.vipcenter.bean

data class Record(
        val commodityId:Int,
        val commodityName:String,
        val commodityThumbnail:String,
        val createTime:Long,
        val customerId:Int,
        val orderId:Int,
        val originalId:Int,
        val payAmount:Long,//支付金额
        val payState:Int,
        val payStateMsg:String,
        val serviceType:Int
)
