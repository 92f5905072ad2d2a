/*
 * Models a paged result: the outer class carries the page count, page size and total, each Record
 * groups Items under a year and month, and each Item may carry Index values.
 */
package com.garvefen.healthmgr.healthRecord.bean

data class ArchivesNetBean(
        val pages: Int,
        val records: List<Record>,
        val size: Int,
        val total: Int
) {
    data class Record(
        val itemList: List<Item>,
        val month: Int,
        val num: Int,
        val year: Int
    ) {
        /**
         * indexList and itemName are mutable and nullable, so they may be set after construction;
         * equality and hashCode use their current values.
         */
        data class Item(
            val annexUrl: String? = null,
            val archiveId: Int,
            val archiveIds: String,
            var indexList: List<Index>? = null,
            val institutionType: Int,
            val itemId: Int,
            var itemName: String? = null,
            val showOrder: Int,
            val state: Int,
            val times: Int
        ) {
            /**
             * One named value with an optional unit and value.
             */
            data class Index(
                val indexName: String,
                var indexUnit: String? = null,
                var indexValue: String? = null,
                val showOrder: Int,
                val state: Int
            )
        }
    }
}
