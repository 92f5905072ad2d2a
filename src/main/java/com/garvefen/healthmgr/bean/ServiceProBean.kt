package com.garvefen.healthmgr.bean

/**
 * 文件描述: 专属服务数据
 */
data class ServiceProBean(
    //项目Id
    val productId: Int,
    //项目图标
    val headPicture: String,
    //项目名称
    val productName: String,
    //项目来源
    val sourceType: Int,
    //项目来源名称
    val sourceTypeName: String,
    //总使用次数
    val totalTimes: Int,
    //未使用次数
    val unusedTimes: Int,
    //im群Id
    var imGroupId: String? = null,
    //已使用次数
    val usedTimes: Int,
    //项目类型
    val type: Int,
    //IM消息扩展信息
    val extend: String,
    var index: Int = 0

)
