package com.garvefen.common.bean

/**
 * 栏目数据
 */
data class Channel(var id: Long? = null, var name: String? = null)
