/*
 * Carries WeChat Pay request parameters plus the order number, a success flag and a display
 * amount; strings are nullable but start empty.
 */
package com.garvefen.healthmgr.vm

data class WxPayDataBean(
    //微信id
    var appId: String? = "",
    //商家id
    var partnerId: String? = "",
    //预支付码
    var prepayId: String? = "",
    //扩展字段
    var packageValue: String? = "",
    //随机字符
    var nonceStr: String? = "",
    //时间戳
    var timeStamp: String? = "",
    //签名
    var sign: String? = "",
    //订单号
    var out_trade_no: String? = "",
    var successStatus: Boolean = false,
    var total_fee_show: String? = ""
)
