/*
 * Holds a card's details; the valid-days count is stored as a String.
 */
package com.garvefen.common.bean

data class ApplyCardInfo(
    val cardName: String,
    val cardValidDays: String,
    val cardDesc: String,
    val onLineConsult: Int,
    val bseAssessment: Int
)
