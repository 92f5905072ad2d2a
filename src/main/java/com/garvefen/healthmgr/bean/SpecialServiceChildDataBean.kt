/*
 * Carries one service record with its ids, status, read flag and message; every field has a
 * default, so omitted values become empty strings or zero.
 */
package com.garvefen.healthmgr.bean

data class SpecialServiceChildDataBean(
    val create_time: String?="",
    val update_time: String?="",
    val is_deleted: Int=0,
    val id: Long=0L,
    val service_id: Long=0L,
    val cos_id: Long=0L,
    val order_id: Long=0L,
    val service_record_id: Long=0L,//医生处方/服务id
    val customer_id: Long=0L,
    val service_status: Int=0,
    val doctor_id: Long=0L,
    val read_status: Int=0,//未读-0，已读-1
    val msg: String?="",
    val service_name: Any?="",
    val statusName: String?=""
)
