/*
 * Nested data holder for a notice's id and content, plus a read-only creation time; every field
 * defaults to null.
 */
package com.garvefen.common.bean

class ProjectTermNotice {
    data class DataBean(
        var id : Int?  = null,
        var content: String? = null,
        val createTime : String? = null
    )
}
