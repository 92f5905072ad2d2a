/*
 * Holds a customer's profile and service-card record as a data class, so equals, hashCode and copy
 * come from the constructor properties while toString is written out by hand. Dates and times
 * appear both as strings and as millisecond Long values, a few fields are mutable vars with
 * defaults, and several loosely typed ones are declared Any.
 */
package com.garvefen.common.bean

import java.util.ArrayList
import java.util.Date

/**
 * Seven parameters have defaults and may be omitted; every other one must be passed. Tags defaults
 * to an empty list yet may still be set to null.
 */
data class UserInfoBean(
    var address_permanent: String = "",
    val age: Int,
    var birthday: Date? = null,
    var birthday_mills: Long? = null,
    val card_end: String,//服务截止日期
    val card_end_mills: Long,//服务截止日期的时间戳
    val card_img: Any,
    val card_name: String,//服务类型
    val card_service_package_id: Any,
    val card_start: String,//开始时间
    val card_start_day: Any,
    val card_start_mills: Long,//开始时间时间戳
    val company: Any,
    val contacts_name: Any,
    val contacts_phone_number: Any,
    val create_time: String,
    val creator_id: Int,
    val cstIMGroupId: String,
    val cst_id: Any,
    val cst_im_group_id: String,//群组id
    val customer_code: String,
    val customer_id: Int,
    val customer_mail: String,
    val customer_name: String,
    val customer_real_name: String,
    val display_gender: String,
    val fdt_id: Any,
    val gender: Int,
    val head_portrait: String,//用户头像
    val idNumberTypeName: String,//证件号类型
    var id_number: String? = null,
    var im_group_id: String? = null,//IM 群组 Id
    var im_token: String? = null,
    val tags: List<String>? = ArrayList(),//标签
    val tel_number: String,
    val update_time: String
) {
    /**
     * Lists each constructor property in declaration order, so a property added to the constructor
     * must be added here too or it will not be printed.
     */
    override fun toString(): String {
        return "UserInfoBean(address_permanent=$address_permanent, age=$age, birthday=$birthday, birthday_mills=$birthday_mills, card_end=$card_end, card_end_mills=$card_end_mills, card_img=$card_img, card_name=$card_name, card_service_package_id=$card_service_package_id, card_start=$card_start, card_start_day=$card_start_day, card_start_mills=$card_start_mills, company=$company, contacts_name=$contacts_name, contacts_phone_number=$contacts_phone_number, create_time=$create_time, creator_id=$creator_id, cstIMGroupId=$cstIMGroupId, cst_id=$cst_id, cst_im_group_id=$cst_im_group_id, customer_code=$customer_code, customer_id=$customer_id, customer_mail=$customer_mail, customer_name=$customer_name, customer_real_name=$customer_real_name, display_gender=$display_gender, fdt_id=$fdt_id, gender=$gender, head_portrait=$head_portrait, idNumberTypeName=$idNumberTypeName, id_number=$id_number, im_group_id=$im_group_id, im_token=$im_token, tags=$tags, tel_number=$tel_number, update_time=$update_time)"
    }
}
