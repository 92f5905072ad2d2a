package com.garvefen.healthmgr.bean

//2级服务(服务内容)
data class CardApplyChildBean(
    var serviceId:Int=0,
    var serviceName:String?="",
    var serviceIcon:String?="",
    var serviceTimesShow:String?="",
    var limitType:Int=0,
    var serviceTimes:Int=0
)
