/*
 * Pairs a nullable data type with a nullable data value.
 */
package com.garvefen.healthmgr.bean

data class GuideListData(
    var data_type: String? = null,
    var data_value: String? = null
)
