/*
 * Holds one service record linked to a ticket and customer, with audit fields; every property is
 * mutable.
 */
package com.garvefen.healthmgr.homeservice.bean

data class TaskOrderServiceListBean(
    var createBy: Int,
    var createTime: String,
    var customerId: Int,
    var id: Int,
    var imageUrls: String,
    var isDeleted: Int,
    var msg: String,
    var remarks: String,
    var ticketId: Int,
    var type: Int,
    var updateBy: Int,
    var updateTime: String
)
