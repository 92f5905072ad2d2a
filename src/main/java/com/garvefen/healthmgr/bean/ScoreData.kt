/*
 * Records one score change for a customer, with the before and after values, remarks, operator and
 * timestamps.
 */
package com.garvefen.healthmgr.bean

/**
 * Every field is nullable and defaults to null.
 */
data class ScoreData(
    var create_time: String? = null,
    var update_time: String? = null,
    var is_deleted: Long? = null,
    var customer_id: Long? = null,
    var adjust_score: Long? = null,
    var adjust_score_before: Long? = null,
    var adjust_score_after: Long? = null,
    var remarks: String? = null,
    var operate_id: Long? = null
)
