package com.garvefen.common.bean

/**
 * 处理收藏的临时数据
 */
data class CollectUIBean(var articleId: Int, var visible: Boolean, var isCollect: Boolean)
