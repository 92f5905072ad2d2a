/*
 * Holds one health-history entry: disease name, id, info type and start time.
 */
package com.garvefen.common.bean

import java.util.Date

data class HealthHistory(
    var disease_name: String? = null,
    var health_history_id: Long? = null,
    var info_type: Int? = null,
    var start_time: Date? = null
)
