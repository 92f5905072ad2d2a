/*
 * Holds one page of in-app messages with paging counts; each Record has a send time plus optional
 * image, text, title and url.
 */
package com.garvefen.healthmgr.sysMsg.bean

data class InnerMessageListBean(
    val pages: Int,
    val records: MutableList<Record>,
    val size: Int,
    val total: Int
) {
    data class Record(
        var image: String? = "",
        val sendTime: String,
        var text: String? = "",
        var title: String? = "",
        var url: String? = ""
    )
}
