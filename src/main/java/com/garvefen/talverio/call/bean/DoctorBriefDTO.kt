package com.garvefen.talverio.call.bean

/**
 * Description: 医生信息
 */
data class DoctorBriefDTO(
    val doctorId: Int,
    val doctorName: String,
    val doctorRemark: String,
    val headPortrait: String,
    val title: String
)
