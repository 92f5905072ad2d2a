/*
 * Holds a nullable servicePackageId, headPortrait and spName, each defaulting to null.
 */
package com.garvefen.common.bean

data class CardInfo(
    var servicePackageId: Int? = null,// 服务包id
    var headPortrait: String? = null,// 头像
    var spName: String? = null,// 名称
)
