/*
 * Carries a payment request's fields as plain strings, with no parsing or checks.
 */
package com.garvefen.healthmgr.vipcenter.bean

data class PayInfo(
        val appId:String,
        val nonceStr:String,
        val out_trade_no:String,
        val packageValue:String,
        val partnerId:String,//商户号
        val prepayId:String,
        val sign:String,
        val timeStamp:String

)
