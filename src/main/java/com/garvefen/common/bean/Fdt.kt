/*
 * Team record with a member User list, Serializable so it can pass through Java serialization.
 */
package com.garvefen.common.bean

import java.io.Serializable

/**
 * The fields default to 0, empty strings and an empty list but still accept null, so readers must
 * handle both.
 */
data class Fdt(
    var fdt_id: Long? = 0,
    var cst_id: Long? = 0,//用户账号
    var head_portrait: String? = "",//头像
    var team_introduction: String? = "",
    var team_name: String? = "",
    var doctors: List<User>? = arrayListOf()//成员
) : Serializable
