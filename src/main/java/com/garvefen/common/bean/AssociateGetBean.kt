/*
 * Mutable record of one associate entry, with form, handling, customer and associate fields, all
 * defaulted.
 */
package com.garvefen.common.bean

/**
 * fromData and from_data are separate, unlinked properties, and the nullable ids start at 0 rather
 * than null.
 */
data class AssociateGetBean(
    var fromData: String? = "",

    var id: Long? = 0,
    var form_type: Int = 0,
    var from_data: String? = "",
    var dataStatus: Int = 0,
    var deal_time: String? = "",
    var deal_user: Int = 0,
    var finish_time: String? = "",
    var remarks: String? = "",
    var customer_id: Long? = 0,
    var customer_code: String? = "",
    var customer_name: String? = "",
    var associate_id: Long? = 0,
    var associate_code: String? = "",
)
