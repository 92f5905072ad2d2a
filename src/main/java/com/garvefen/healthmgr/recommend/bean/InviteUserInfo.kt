/*
 * Holds one invited user's details, such as ids, name, phone number, portrait, gender, remarks and
 * display flags, with field names in mixed snake_case and camelCase.
 */
package com.garvefen.healthmgr.recommend.bean

data class InviteUserInfo(
    val addReason: String,
    val block_msg: Int,
    val customer_name: String,
    val friend_id: Int,
    val gender: Int,
    val head_portrait: String,
    val id: Int,
    val on_top: Int,
    val openCardDate: String,
    val remarks: String,
    val show_send: Boolean,
    val show_type: Int,
    val tel_number: String,
    val user_id: Int
)
