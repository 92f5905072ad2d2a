/*
 * Pairs a data type with its value, and both default to null.
 */
package com.garvefen.healthmgr.vm

data class GuideListData (
    var data_type: String ?=null, var data_value: String?=null
)
