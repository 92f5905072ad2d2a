package com.garvefen.common.bean

/**
 * @description：推送消息接收类
 */
data class PushData(
        var url : String? = "",
        var title: String? = "",
        var content : String? = "",
        var type : String? = "",
        var value : String? = "",
        var serviceId : String? = "",
        var serviceName : String? = "",
        var msgType : String? = "",
        var data : NewData? = null
)
