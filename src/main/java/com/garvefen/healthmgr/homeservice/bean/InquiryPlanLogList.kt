/*
 * Mutable holder for one log entry of a plan, linked to it by planId, with text and an optional
 * LogInfoVo.
 */
package com.garvefen.healthmgr.homeservice.bean

data class InquiryPlanLogList(
    var createBy: Int? = null,
    var createTime: String? = "",
    var id: Int? = null,
    var isDeleted: Int? = null,
    var logInfo: String? = "",
    var logInfoVo: LogInfoVo? = null,
    var logName: String? = "",
    var planId: Int? = null,
    var pzTicketId: Int? = null,
    var ticketId: Int? = null,
    var updateBy: Int? = null,
    var updateTime: String? = ""
)
