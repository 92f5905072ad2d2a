/*
 * Describes a service package with price, term days and its CardApplyChildBean items, and all
 * fields have defaults, allowing no-argument construction.
 */
package com.garvefen.healthmgr.vm

data class CardApplyDataBean (
    var serviceItemList: List<CardApplyChildBean>? = ArrayList(),
    var servicePackageId: Long = 0,
    var price: Long = 0,
    var spName: String = "",
    var cardCover: String = "",
    var priceShow: String = "",
    var termDays: Int = 0,
    var termDaysShow: String = "",
    var serviceName: String = "",
    var serviceIcon: String = "",
    var limitType: Int = 0,
    var defaultTimes: Int = 0)
