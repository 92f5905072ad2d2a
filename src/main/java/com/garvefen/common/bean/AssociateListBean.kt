/*
 * Mutable summary of one customer shown in an associate list, with every property defaulted.
 */
package com.garvefen.common.bean

data class AssociateListBean(
    var register_id: Long = 0,
    var customer_id: Long = 0,
    var customer_name: String? = "",
    var gender: Int = 0,
    var head_portrait: String? = "",
    var customer_code: String? = "",
    var associate_status: Int = 0,
)
