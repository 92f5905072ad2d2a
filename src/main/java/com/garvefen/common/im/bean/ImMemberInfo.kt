/*
 * Mutable data class describing one member; customerId, customerCode and customerName must be
 * supplied, while every other property has a default.
 */
package com.garvefen.common.im.bean

data class ImMemberInfo(
    var imGroupId: String = "",
    var localGroupId: Long = 0,
    var customerId: Long, var customerGender: Int? = 0,
    var customerCode: String,
    var customerName: String,
    var tags: ArrayList<String>? = null,
    var show_type: Int = 0,
    var remarks: String? = "",
    var index_letter: String? = null
)
