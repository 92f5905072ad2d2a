package com.garvefen.common.bean

/**
 * 健康档案信息标签
 */
data class TagInfo(
    var tagId: Int? = null,
    var ragName: String? = null,
    var tagDesc: String? = null,
)
