/*
 * Data holder for a record's text, creation and publish times and optional image URLs list;
 * numeric fields default to zero.
 */
package com.garvefen.common.bean

data class RecordsBean(
        var id : Long = 0L,
        var content: String? = null,
        var createTime : String? = null,
        var pub_time : Long = 0L,
        var imageList:List<String>? = null,
        )
