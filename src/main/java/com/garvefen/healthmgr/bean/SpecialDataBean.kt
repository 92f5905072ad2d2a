package com.garvefen.healthmgr.bean

//参数说明 appId-应用ID partnerId-商家向财付通申请的商家id prepayId-预支付交易会话ID packageValue-扩展字段
//nonceStr-随机字符串 timeStamp-时间戳 sign-签名
data class SpecialDataBean(
    var appId: String? = "",
    var partnerId: String? = "",
    var prepayId: String? = "",
    var packageValue: String? = "",
    var nonceStr: String? = "",
    var timeStamp: String? = "",
    var sign: String? = "",
    var out_trade_no: String? = "",
    var successStatus: Boolean = false,
    var total_fee_show: String? = ""

)
