/*
 * Pairs allergy type and anaphylaxis codes with their names; no field has a default.
 */
package com.garvefen.common.bean

data class AllergyConfig(
    val allergy_type_code: String,
    val allergy_type_name: String,
    val anaphylaxis_code: String,
    val anaphylaxis_name: String
)
