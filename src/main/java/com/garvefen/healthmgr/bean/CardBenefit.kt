package com.garvefen.healthmgr.bean

import java.util.Date

//兑换我的卡服务权益
data class CardBenefit(
    var start_day:Date?=null,
    var end_day:Date?=null,
    var card_name:String?=null,
    var card_desc:String?=null,
    var service_items:List<String>?=null

)
