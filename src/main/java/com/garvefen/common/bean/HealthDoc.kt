/*
 * Holds one person's health profile as nullable fields and turns its list fields into single
 * display strings. Each display method returns an empty string for a null or empty list, otherwise
 * joins one text field per entry with "、"; a null text field in any entry throws a
 * NullPointerException through !!. The allergy, history, record and hereditary helpers take the
 * list as a parameter, so the caller chooses which field to show, while the hobby and category
 * helpers read this object's own fields.
 */
package com.garvefen.common.bean

/**
 * Every field defaults to null, so a profile can be built with only the fields that are known.
 */
data class HealthDoc(
    var name: String? = null,
    var birthday: String? = null,
    var gender: String? = null,
    var category: List<String>? = null,
    var weight: String? = null,
    var bmi: String? = null,
    var height: Float? = null,
    var waistline: Float? = null,
    var yundong_pinlv: String? = null,
    var yundong_shichang: Int? = null,
    var ri_xinyan_liang: Int? = null,
    var ri_yinjiu_liang: Int? = null,
    var salt_uptake: String? = null,
    var daily_staple_food: Int? = null,
    var birth_state: String? = null,
    var marriage_state: String? = null,
    var yangxing_tezheng: String? = null,
    var age: Long? = null,
    var drug_use: List<DrugUserInfo>? = null,//历史用药
    var tags:ArrayList<String>?=null,

    //过敏史
    var drugAllergy: List<Allergy>? = null,
    var foodAllergy: List<Allergy>? = null,
    var envAllergy: List<Allergy>? = null,
    var mixAllergy: List<Allergy>? = null,
    var otherAllergy: List<Allergy>? = null,

    //疾病史
    var exposeHistory: List<HealthHistory>? = null,
    var diseaseHistory: List<HealthHistory>? = null,
    var operationHistory: List<HealthHistory>? = null,
    var woundHistory: List<HealthHistory>? = null,
    var bloodHistory: List<HealthHistory>? = null,

    var healthRecords: List<HealthRecord>? = null,

    var hereditaryDiseases: List<HereditaryDisease>? = null,

    var hobbies: List<Hobby>? = null //生活习惯
) {

    /**
        获取过敏显示
     */
    fun getDisplayAllergy(allergy: List<Allergy>?): String {
        return if (allergy.isNullOrEmpty()) {
            ""
        } else {
            // Example: entries with anaphylaxis "A" and "B" give "A、B"; a single entry gives its
            // text with no separator.
            allergy.joinToString("、") { it.anaphylaxis!! }
        }
    }

    /**
        获取疾病史显示（接触史，疾病史，手术史，外伤史，输血史）
     */
    fun getDisplayHistory(history: List<HealthHistory>?): String {
        return if (history.isNullOrEmpty()) {
            ""
        } else {
            history.joinToString("、") { it.disease_name!! }
        }
    }


    /**
     * Joins each record's record_name, the same way as the other list helpers.
     */
    fun getDisplayRecord(record: List<HealthRecord>?): String {
        return if (record.isNullOrEmpty()) {
            ""
        } else {
            record.joinToString("、") { it.record_name!! }
        }
    }

    /**
        获取遗传病史显示
     */
    fun getDisplayHereditaryDisease(history: List<HereditaryDisease>?): String {
        return if (history.isNullOrEmpty()) {
            ""
        } else {
            history.joinToString("、") { it.disease_name!! }
        }
    }

    fun getDisplayHobby(): String {
        return if (hobbies.isNullOrEmpty()) {
            ""
        } else {
            // Because hobbies is a var, the null check above does not smart-cast it, so it is
            // forced non-null here.
            hobbies?.toList()!!.joinToString("、") { it.habits_desc!! }

        }
    }

    fun getDisplayCategories(): String {
            // The category entries are already strings, so they are joined directly without
            // picking a field.
            return if (category.isNullOrEmpty()) "" else category!!.joinToString("、")
    }
}
