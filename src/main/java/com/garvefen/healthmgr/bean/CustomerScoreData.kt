/*
 * Holds one customer's score record, a total plus input and output scores, with audit times and a
 * deletion flag.
 */
package com.garvefen.healthmgr.bean

data class CustomerScoreData(
        var create_time: String? = null,
        var update_time: String? = null,
        var is_deleted: Int? = null,
        var id: Int? = null,
        var customer_id: Int? = null,
        var total_score: Int? = null,
        var input_score: Int? = null,
        var output_score: Int? = null
)
