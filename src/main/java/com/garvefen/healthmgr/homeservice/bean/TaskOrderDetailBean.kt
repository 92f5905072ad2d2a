/*
 * Holds the details of one service ticket as plain data, with a nested value for the service
 * object that the ticket may carry.
 */
package com.garvefen.healthmgr.homeservice.bean

/**
 * Every property except serviceTicketObjectVo is non-null with no default, so each value must be
 * given when it is built. The properties from appointState onward are val and fixed after
 * construction, while the rest can be reassigned.
 */
data class TaskOrderDetailBean(

        var appointContactTime: String,
        var createBy: Int,
        var createTime: String,
        var customerId: Int,
        var customerName: String,
        var customerSelf: Int,
        var customerTel: String,
        var executorId: Int,
        var executorName: String,
        var id: Int,
        var isDeleted: Int,
        var meeting: String,
        var needId: Int,
        var needItemId: Int,
        var nodeState: String,
        var principalId: Int,
        var principalName: String,
        var serviceId: Int,
        var serviceName: String,
        var serviceObjectAddress: String,
        var serviceObjectFamilyTel: String,
        var serviceObjectName: String,
        var serviceObjectSex: Int,
        var serviceObjectTel: String,
        var serviceTicketObjectVo: ServiceTicketObjectVo? = null,
        var state: Int,
        var ticketNumber: String,
        var todoWorkText: String,
        var updateBy: Int,
        var updateTime: String,

        val appointState: Int,
        val appointStateMsg: String,
        val appointStateTitle: String,
        val appointStateName: String,
        val sysUserId: Int,
        val headPortrait: String,
        val doctorName: String,
        val phoneNumber: String,
        val goodEvaluateRate: String,
        val serviceTimes: Int
) {

    /**
     * Declared without inner, so it keeps no link to the enclosing bean. Its six fields repeat
     * top-level properties, and nothing here keeps the two copies in step.
     */
    data class ServiceTicketObjectVo(
            var customerSelf: Int,
            var serviceObjectAddress: String,
            var serviceObjectFamilyTel: String,
            var serviceObjectName: String,
            var serviceObjectSex: Int,
            var serviceObjectTel: String
    )
}
