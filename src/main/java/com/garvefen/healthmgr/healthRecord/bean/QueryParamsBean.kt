/*
 * Holds query filters plus paging. Only month is required, and paging defaults to page 1 of 50.
 */
package com.garvefen.healthmgr.healthRecord.bean

data class QueryParamsBean(
    var year: Int? = null,
    var month: Int,
    var state: Int? = null,
    var itemIds: MutableList<Int> = arrayListOf(),
    var page: Int = 1,
    var pageSize: Int = 50
)
