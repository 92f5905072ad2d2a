/*
 * Pairs a function's name with its equity text as a plain value holder.
 */
package com.garvefen.healthmgr.vipcenter.bean

data class Function(
    val functionName: String,
    val functionEquity: String
)
