/*
 * Holds a tag's id, name and description, all nullable and null by default.
 */
package com.garvefen.common.vm

data class TagInfo(var tagId: Int? = null,  // 标签id
                   var ragName: String? = null, // 标签名称
                   var tagDesc: String? = null//标签描述

)
