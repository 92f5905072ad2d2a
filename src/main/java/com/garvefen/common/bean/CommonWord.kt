package com.garvefen.common.bean

import java.io.Serializable

/**
 * 推荐语
 */
data class CommonWord(var id: Int? = null, var sentence: String? = null, var type: Int? = null) :
    Serializable
