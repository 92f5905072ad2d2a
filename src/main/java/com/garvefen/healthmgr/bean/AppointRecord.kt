/*
 * Holds one appointment record with every field defaulted, so an empty instance can be built;
 * because it is Serializable, each field type, including Date, must stay serializable for records
 * passed that way.
 */
package com.garvefen.healthmgr.bean

import java.io.Serializable
import java.util.Date

data class AppointRecord
(
    var appoint_time: Date? = null,
    var appoint_end_time: Date? = null,
    var attention: String = "",
    var title: String = "",
    var department: String = "",
    var address: String = "",
    var summary: String = "",
    var doctor_infos: String = "",
    var service_title: String = "",
    var service_logo: String = "",
    var statusShow: String = "",
    var service_intro_url: String = "",
    var service_price: Long = 0,
    var service_price_show: String = "",
    var service_time: Long = 0,
    var special_service_id: Long = 0,
    var appoint_id: Long = 0,
    var customer_id: Long = 0,
    var status: Int = 0,
    var customer_need: String = ""
): Serializable
