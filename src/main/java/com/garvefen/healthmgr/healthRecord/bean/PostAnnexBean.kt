/*
 * Wraps a mutable list of Materials that starts empty, so callers can append to it.
 */
package com.garvefen.healthmgr.healthRecord.bean

data class PostAnnexBean(
    var materialsList: MutableList<Materials> = arrayListOf(),
)
