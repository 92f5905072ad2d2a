package com.garvefen.healthmgr.homeservice.bean

/**
 *健康检查列表
 */
data class HealthCheckBean(
    val commodityId: Int,
    val commodityName: String,
    val icon: String,
    var headline: String? = "",
    var subheading: String? = "",
    val showOrder: Int
)
