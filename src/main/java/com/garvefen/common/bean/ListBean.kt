package com.garvefen.common.bean

/**
 * 分类  标题与列表
 * [ListChildBean]
 */
data class ListBean(var title: String = "", var list: MutableList<ListChildBean>? = null)
