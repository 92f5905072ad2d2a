/*
 * Data classes hold one page of collected articles: paging counters beside a list of records, each
 * record carrying its article fields and a list of authors.
 */
package com.garvefen.healthmgr.bean

data class CollectArticle(
    val current: Int,
    val maxLimit: Int,
    val pages: Int,
    val records: List<Record>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
) {
    data class Record(
        val author: List<Author>,
        val h5Url: String,
        val id: Int,
        val readCount: String,
        val smallCover: String,
        val sourceId: Int,
        val sourceType: Int,
        val title: String
    ) {
        /**
         * Only departmentIds, doctorId and hospitalId are nullable vars defaulting to null, so an
         * Author can be built without them.
         */
        data class Author(
            var departmentIds: List<Int>? = null,
            val departmentName: String,
            var doctorId: Int? = null,
            val doctorName: String,
            val headPortrait: String,
            var hospitalId: Int? = null,
            val hospitalName: String,
            val remarks: String,
            val skill: String,
            val title: String,
            val type: Int
        )
    }
}
