/*
 * Holds one page of project list results: paging totals plus records with a purchase time, an id,
 * a cover image and a title.
 */
package com.garvefen.healthmgr.healthProject.bean

data class NetProjectListBean(
    val pages: Int,
    val records: List<Record>,
    val size: Int,
    val total: Int
) {
    data class Record(
        val buyTime: Long,
        val projectId: Int,
        val smallCoverImage: String,
        val title: String
    )
}
