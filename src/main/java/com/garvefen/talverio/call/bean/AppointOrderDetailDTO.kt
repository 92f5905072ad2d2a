package com.garvefen.talverio.call.bean

/**
 * Description: 线上约诊订单信息DTO
 */
data class AppointOrderDetailDTO(
    val appointDate: Long,
    val appointOrderId: Int,
    val appointState: Int,
    val appointStateMsg: String,
    val appointStateName: String,
    val appointStateTitle: String,
    val commodityId: Int,
    val commodityName: String,
    val customerId: Int,
    val doctorBriefDTO: DoctorBriefDTO,
    val materials: String,
    val summary: String,
    val thumbnail: String
)
