package com.garvefen.common.bean

/**
 * Every field defaults to null, so a missing value stays null rather than becoming an empty
 * string.
 */
data class BannerBean(
    var id: Int? = null,//    id
    var bannerTitle: String? = null,//    标题
    var thumbUrl: String? = null,//    展示图片
    var redirectValue: String? = null,//跳转值
    var displayPosition: Int? = null,//    展示位置
)
