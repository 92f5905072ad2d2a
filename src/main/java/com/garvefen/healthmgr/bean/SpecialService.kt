package com.garvefen.healthmgr.bean

import java.io.Serializable

/**
 * 文件描述: 专属管家数据
 */
data class SpecialService(
    var service_id: Long? = null,
    var name: String? = null,
    var intro: String? = null,
    var tel: String? = null
) : Serializable
