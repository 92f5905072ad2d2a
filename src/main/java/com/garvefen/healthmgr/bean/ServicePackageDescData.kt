package com.garvefen.healthmgr.bean

/**
 * 文件描述: 专属服务(服务包服务)二级页面的数据
 */
data class ServicePackageDescData(
    var im_empty_url: String? = null
)
