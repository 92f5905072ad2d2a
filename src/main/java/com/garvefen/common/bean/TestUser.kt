/*
 * Immutable record of one customer's account and profile details: card start and end values,
 * contact fields, identifiers, timestamps as strings and several Int flags.
 */
package com.garvefen.common.bean

/**
 * Every property is a non-null val with no default, so all twenty-two must be supplied at
 * construction, and equality compares every one.
 */
data class TestUser(
    val card_end_mills: Int,
    val card_start_mills: Int,
    val create_time: String,
    val creator_id: String,
    val cstIMGroupId: String,
    val customer_code: String,
    val customer_id: String,
    val customer_mail: String,
    val customer_name: String,
    val fdt_id: String,
    val gender: Int,
    val head_portrait: String,
    val is_customer_service_doctor: Int,
    val is_enabled: String,
    val operator_id: String,
    val showAllDepart: Int,
    val showHealth: Int,
    val showProject: Int,
    val showService: Int,
    val showSpecial: Int,
    val tel_number: String,
    val update_time: String
)
