/*
 * Profile for a doctor or a customer. isDoctor picks the role from which id is set, and
 * displayName and realId then read the matching field.
 */
package com.garvefen.common.im.bean

import java.io.Serializable

data class User(
    var customer_name: String? = "",
    var doctor_name: String? = "",
    var gender: Int? = 0,
    var head_portrait: String? = "",
    var doctor_id: Long? = 0,
    var customer_id: Long? = 0,
    var groupImId:String?="",   //群聊im id
    var fdtId:String?="",
    var is_customer_service_doctor:String?="",
) : Serializable {
     /**
      * Uses doctor_name when customer_name is null or empty.
      */
     val displayName: String?
        get() = if (customer_name.isNullOrEmpty()) doctor_name else customer_name
    val realId: Long?
         get() = if (isDoctor()) doctor_id else customer_id

    /**
     * If both ids are nonzero, this returns false and the user counts as a customer.
     */
    fun isDoctor():Boolean{
        return (doctor_id != null && doctor_id != 0L) && ( customer_id ==null ||customer_id == 0L)
    }
}
