/*
 * Holds a customer's status: boolean flags, date strings, and three nullable integers that default
 * to zero.
 */
package com.garvefen.common.bean

/**
 * Unlike pass_date and current_date, guest_pass_date may be null even though it defaults to empty.
 */
data class CustomerStatus(
    var enable: Boolean = false,
    var pass_time: Boolean = false,
    var pass_date: String = "",
    var remind: Boolean = false,
    var guest: Boolean = false,
    var guest_remind: Boolean = false,
    var guest_pass_date: String? = "",
    var remind_new_customer_buy: Boolean = false,
    var remind_new_customer_wait_open_service: Boolean = false,
    var protect_term: Boolean = false,
    var current_date: String = "",
    var card_prop: Int? = 0,
    var termDays: Int? = 0,
    var hasNewCard: Int? = 0,
)
