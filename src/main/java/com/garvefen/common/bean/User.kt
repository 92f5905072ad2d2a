/*
 * Holds one person record, either customer or doctor, in a mutable Serializable data class. It
 * combines profile, membership card, friend, chat and team fields, all with defaults so any subset
 * can be given. Computed properties build display values from those fields: which id applies, a
 * name to show, gender and age labels, and formatted card-expiry and birthday dates. Role is
 * inferred from which of doctor_id and customer_id is null, except in nowId, which follows the
 * role in AppSession.
 */
package com.garvefen.common.bean

import android.text.TextUtils
import app.vm.coroutine.AppSession
import com.blankj.utilcode.util.TimeUtils
import java.io.Serializable
import java.util.Date

data class User(
    var showService:Boolean=false,
    var showAllDepart:Boolean=false,
    var showSpecial:Boolean=false,
    var showHealth:Boolean=false,
    var showProject:Boolean=false,
    var isChecked:Boolean=false,
    var address_permanent : String="",
    var customer_mail : String="",
    var birthday : Date?=null,
    var birthday_mills : Long?=null,
    var contacts_name : String="",
    var contacts_phone_number : String="",
    var customer_id : Long?=0,
    var fdtId : String? = "",
    var gender : Int? = 0,
    var customer_name : String? = "",
    var customer_code: String? = "",
    var head_portrait: String? = "",
    var id_number : String? = "",
    var tel_number : String? = "",
    var card_name : String? = "",
    var card_img:String?="",
    var card_start : Date?=null,
    var card_end : Date?=null,
    var card_end_mills : Long?=null,
    var card_start_mills : Long?=null,
    var total_score : Long?=null,
    var cst_id : Long? = 0,
    var cstIMGroupId : String? = "",
    var id:Long?= 0,
    var friend_id:Long?= 0,
    var on_top:Long?= 0,
    var show_type:Long=0,
    var remarks:String?="",
    var block_msg:String?="",
    var show_send:Boolean = false,
    var addReason:String?="",
    var termId:Long = 0,
    var orderId:Long = 0,
    var teamId:Long = 0,
    var teamName:String?="",
    var customerId:Long = 0,
    var showType:Long = 0,
    var groupImId:String?="",
    var adviser_type_id : String? = "",
    var is_customer_service_doctor : String? = "",
    var department : String? ="",
    var doctor_id : Long? = 0,
    var doctor_name : String? ="",
    var doctor_type : String? = "",
    var email : String? = "",
    var hospital_id:Long? =null,
    var hospital : Hospital?=null,
    var phone_number : String? ="",
    var skill : String? ="",
    var team_role : String? = "" ,
    var team_leader_flg : Int? = null,
    var title : String? = "" ,
    var doctor_order : Int? = 0 ,
    var tags : ArrayList<String>? = null,
    var serviceTime : String = "",
    var index_letter:String?= null
) :
    Serializable {

    // Picks doctor_id only when isDoctor holds; in every other case, including when both ids are
    // set, it returns customer_id. For a default User(), both ids are 0, so this yields
    // customer_id 0.
    val realId: Long?
        get() = if (isDoctor)
            doctor_id
        else
            customer_id

    val displayName: String?
        get() {
        // Falls back to doctor_name when customer_name is null or empty, so the result can still
        // be null.
        return if (customer_name.isNullOrEmpty()) doctor_name else customer_name
    }

    val friendDisplayName: String
        get() {
        // Remarks are used only when show_type is 1 and remarks is non-empty. A null name in the
        // fallback becomes the text "null" through toString.
        return if(show_type == 1L && !TextUtils.isEmpty(remarks)) remarks.toString()
        else if (customer_name.isNullOrEmpty()) doctor_name.toString() else customer_name.toString()
    }



    // Unlike realId, this chooses by the session's role rather than by which id this object holds.
    val nowId: Long?
        get() = if (AppSession.isDoctor) doctor_id else customer_id

    val isCustomer: Boolean
        get() = doctor_id == null && customer_id != null

    // Both ids default to 0, not null, so isCustomer and isDoctor stay false until exactly one id
    // is set to null.
    val isDoctor: Boolean
        get() = doctor_id != null && customer_id == null

    // The date is formatted from card_end_mills, falling back to card_end's own time when
    // card_end_mills is null.
    val cardDuration: String
        get() {
        val endMillis = card_end_mills ?: card_end?.time
        // card_end must be non-null for any text, so a set card_end_mills alone yields an empty
        // string.
        return if (card_end == null || endMillis == null) "" else "会员服务有效期至 " + TimeUtils.millis2String(
            endMillis,
            "yyyy.MM.dd"
        )
    }

    val displayGender: String
        get() {
        // Codes 1 and 2 map to the two labels; null or any other code gives the third.
        return if (gender != null && gender == 1) "男" else if (gender != null && gender == 2) "女" else "无"
    }

    val displayAge: String
        get() {
            if (birthday == null) return ""
            val start = System.currentTimeMillis()
            // The span is measured from birthday_mills; birthday only decides whether an age is
            // shown.
            val end = birthday_mills!!.toLong()
            var span = start - end
            var maxField: Int
            var minField = 0
            // maxField is always 1, so the loop below handles only the day unit.
            maxField = minField + Math.min(1, 5)
            val units = arrayOf("天", "小时", "分钟", "秒", "毫秒")
            val result: String
            // time since birth in whole days, formatted as "N天"
            if (span == 0L) {
                result = "0" + units[--maxField]
            } else {
                val builder = StringBuilder()
                if (span < 0) {
                    builder.append("-")
                    span = -span
                }
                val unitLen = intArrayOf(1000 * 60 * 60 * 24, 1000 * 60 * 60, 1000 * 60, 1000, 1)
                var i = minField
                while (i < maxField) {
                    // With one unit, i == maxField - 1 holds on the first pass, so the whole-day
                    // count is appended even for spans under a day.
                    if (span >= unitLen[i] || i == maxField - 1) {
                        val value = (span / unitLen[i]).toInt()
                        span %= unitLen[i]
                        builder.append(value).append(units[i])
                    }
                    i++
                }
                result = builder.toString()
            }
            // Stripping the unit leaves a number that may keep a leading "-" when the birthday is
            // in the future, hence the abs below. For example, 10000 days gives 10000 / 365 = 27
            // by integer division.
            var days: Int = result.replace("天", "").toInt()
            days /= 365
            return Math.abs(days).toString()
        }

    val displayBirthday: String
        get() = if (birthday == null) "" else TimeUtils.millis2String(birthday_mills!!.toLong(), "yyyy-MM-dd")


}
