/*
 * Holds one service package's display, price and term data with its nested service items and item
 * classes, plus a mutable checked flag.
 */
package com.garvefen.healthmgr.bean

/**
 * Both lists start empty but are nullable, so readers must still handle null.
 */
data class CardApplyDataBean(
    var serviceItemList: MutableList<CardApplyChildBean>? = ArrayList(),
    var serviceItemClass:MutableList<ServiceItemClassBean>? = ArrayList(),
    var isChecked: Boolean = false,
    var servicePackageId: Long = 0,
    var price: Long = 0,
    var spName: String = "",//机构名称
    var cardCover: String = "",
    var priceShow: String = "",
    var termDays: Int = 0,
    var termDaysShow: String = "",
    var serviceName: String = "",
    var serviceIcon:String="",
    var detailImageUrl:String=""	,//服务详情url
    //套餐处理
    var limitType: Int = 0,
    var defaultTimes: Int = 0
)
