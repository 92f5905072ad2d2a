/*
 * Bundles optional text settings with an allergy config list that starts empty and cannot be null.
 */
package com.garvefen.common.bean

data class Config(
    var service_tel: String? = null,
    var customer_policy: String? = null,
    var doctor_policy: String? = null,
    // 药物过敏控制
    var allergyConfig: MutableList<AllergyConfig> = mutableListOf()
)
