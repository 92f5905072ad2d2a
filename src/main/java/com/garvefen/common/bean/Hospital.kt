package com.garvefen.common.bean

import java.io.Serializable

/**
 * 医院信息
 */
data class Hospital(
        var address_detail: String? = null, var display: String? = null,
        var hospital_grade: String? = null, var hospital_id: Long? = null,
        var hospital_introduction: String? = null, var hospital_name: String? = null,
        var hospital_nature: String? = null, var hospital_short_name: String? = null, var phone_number: String? = null,
        var insurance_flg: Int? = null
) : Serializable
