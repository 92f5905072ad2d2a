package com.garvefen.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @需求：用于微信支付数据传递
 */
@Parcelize
data class WxPayDataBean(
    var appId:String?="",
    var partnerId: String?="",
    var prepayId: String?="",
    var packageValue: String?="",
    var nonceStr: String?="",
    var timeStamp: String?="",
    var sign:String?="",
    var out_trade_no:String?="",
    var successStatus: Boolean=false,
    var total_fee_show:String?="",

) : Parcelable
