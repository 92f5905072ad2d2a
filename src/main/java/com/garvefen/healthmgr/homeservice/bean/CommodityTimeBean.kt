/*
 * Immutable holder pairing a product's id, name, picture and remark with appointment settings: a
 * list of dates, start and end days and times, and a time step.
 */
package com.garvefen.healthmgr.homeservice.bean

data class CommodityTimeBean(
    val appointDates: List<Long>,
    val appointEndDays: Int,
    val appointEndTime: String,
    val appointStartDays: Int,
    val appointStartTime: String,
    val appointTimeStep: Int,
    val headPicture: String,
    val productId: Int,
    val productName: String,
    val smallRemark: String
)
