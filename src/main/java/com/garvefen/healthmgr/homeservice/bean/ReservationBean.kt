package com.garvefen.healthmgr.homeservice.bean

/**预约单分页**/
data class ReservationBean(
    val current: Int,
    val pages: Int,
    val records: List<Record>
)
