/*
 * Holds a hereditary disease's name, id and start time, each nullable and defaulting to null.
 */
package com.garvefen.common.bean

import java.util.Date

data class HereditaryDisease(var disease_name: String? = null, var hereditary_disease_id: Long? = null,
                             var start_time: Date? = null)
