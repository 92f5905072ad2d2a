/*
 * Describes an update; forceUpdateVersionsList defaults to an empty list, the other fields to
 * null.
 */
package com.garvefen.common.vm

import java.util.ArrayList

data class UpdateInfo(
    var url: String? = null,//更新地址
    var update_info: String? = null,//更新内容
    var forceUpdateVersionsList: List<String>? = ArrayList(),//强制更新的版本
    var version: String? = null

)
