/*
 * Medication record whose fields are all nullable and default to null, so any of them may be
 * absent.
 */
package com.garvefen.common.bean

data class DrugUserInfo(
        var drug_name: String? = null,
        var drug_total_dose: Int? = null,
        var drug_use_pinlv: String? = null,
        var drug_use_method: String? = null,
        var drug_dose: Int? = null

)//用药信息
