/*
 * Same record fields as SpecialServiceChildDataBean, plus a list of such child records.
 */
package com.garvefen.healthmgr.bean

/**
 * Only list is var, defaulting to a fresh empty ArrayList per instance; it stays nullable.
 */
data class SpecialServiceDataBean(
    var list: MutableList<SpecialServiceChildDataBean>? = arrayListOf(),
    val create_time: String?="",
    val update_time: String?="",
    val is_deleted: Int=0,
    val id: Long=0L,
    val service_id: Long=0L,
    val cos_id: Long=0L,
    val order_id: Long=0L,
    val service_record_id: Long=0L,
    val customer_id: Long=0L,
    val service_status: Int=0,
    val doctor_id: Long=0L,
    val read_status: Int=0,//未读-0，已读-1
    val msg: String?="",
    val service_name: Any?="",
    val statusName: String?=""
)
