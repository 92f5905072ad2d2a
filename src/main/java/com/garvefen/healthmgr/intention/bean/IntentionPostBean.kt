package com.garvefen.healthmgr.intention.bean

/**
 * func:发起核实理赔请求
 */
data class IntentionPostBean (
        var materials: List<Material>? = null,
        var remark: String?="",
        var self: Int=1,
        var serviceCustomerInfo: ServiceCustomerInfo? = null,
        var sounds: List<Sound>?=null,
        var workOrderId:Int?=null
)
