/*
 * Holds a serializable customer record, some dates kept both as Date and as epoch milliseconds,
 * and derives display text from it. The getters read the mutable fields on each access, so they
 * reflect later assignments.
 */
package com.garvefen.common.bean

import com.blankj.utilcode.util.TimeUtils
import java.io.Serializable
import java.util.Date

/**
 * gender and tags have no defaults, so every construction must pass them.
 */
data class ConsumerInfo(
    var create_time: Date? = null,
    var update_time: Date? = null,
    var address_permanent: String? = "",
    var birthday: Date? = null,
    var birthday_mills: Long? = null,
    var card_end: Date? = null,
    var card_end_mills: Long? = null,
    var card_img: String? = "",
    var card_name: String? = "",
    var card_start: Date? = null,
    var card_start_mills: Long? = null,
    var contacts_name: String? = "",
    var contacts_phone_number: String? = "",
    var cstIMGroupId: String? = "",
    var cst_id: Long? = 0,
    var customer_code: String? = "",
    var customer_id: Int?  = null,
    var customer_name: String? = null,
    var fdt_id: Long? = null,
    var gender: Int,
    var head_portrait: String? = "",
    var id_number: String? = "",
    var tags: List<String>,
    var tel_number: String? = ""
) : Serializable {

    val displayName: String?
        get() {
            val name = customer_name
            // Null and empty names both yield an empty string, so callers never get null despite
            // the nullable type.
            return if (name == null || name.isEmpty()) "" else name
        }

    val displayGender: String
        get() {
            // Codes 1 and 2 map to their labels; any other value, such as 0 or 3, gets the
            // fallback label.
            return when (gender) {
                1 -> "男"
                2 -> "女"
                else -> "无"
            }
        }

    val cardDuration: String
        get() {
            // The date is formatted from card_end_mills, falling back to card_end's own time
            // when card_end_mills is null.
            val endMillis = card_end_mills ?: card_end?.time
            // A null card_end returns empty text even when card_end_mills is set.
            return if (card_end == null || endMillis == null) "" else "会员服务有效期至 ${TimeUtils.millis2String(endMillis, "yyyy.MM.dd")}"
        }
}
