/*
 * One service entry in CardApplyDataBean.serviceItemList, whose nullable text fields default to
 * empty strings.
 */
package com.garvefen.healthmgr.vm

data class CardApplyChildBean (
    var serviceId: Int = 0,
    var serviceName: String? = "",
    var serviceIcon: String? = "",
    var serviceTimesShow: String? = "",
    var limitType: Int = 0,
    var serviceTimes: Int = 0)
