package com.garvefen.healthmgr.intention.bean

/**
 * func:核保详情
 */
data class IntentionDetailBean (
        val createLongTime: Long,
        val createTime: String,
        var materials: List<Material>?=null,
        var rejectReason: String?=null,
        val remark: String,
        val self: Int,
        var serviceCustomerInfo: ServiceCustomerInfo?=null,
        var sounds: List<Sound>?=null,
        val state: Int,
        val stateName: String,
       var stateScriptName:String?=null,
        val workOrderId: Int,
        val workOrderName: String
)
