/*
 * Carries customer-center data: a nullable user and card, times held as strings, and boolean
 * flags.
 */
package com.garvefen.common.bean

/**
 * Every property has a default, so it can be built with no arguments.
 */
data class CustomerCenterData(
    var self: User? = null,//自己
    var card: CardData? = null,
    var lastLoginTime: String = "",
    var showAssociate:Boolean = false,
    var associate:Boolean = false,
    var guest: Boolean = false,
    var card_remind: Boolean = false,
    var associateTime: String = "",
)
