/*
 * Holds one record: its annex list and its upload time as a Long.
 */
package com.garvefen.healthmgr.healthRecord.bean

data class Record(
    val annexList: List<Annex>,
    val uploadLongTime: Long
)
