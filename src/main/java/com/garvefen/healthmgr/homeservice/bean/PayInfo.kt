/*
 * Bundles a list of Info items, needPay, and one PayCommodityInfo.
 */
package com.garvefen.healthmgr.homeservice.bean

data class PayInfo(
    val info: List<Info>,
    val needPay: Int,
    val payCommodityInfo: PayCommodityInfo
)
