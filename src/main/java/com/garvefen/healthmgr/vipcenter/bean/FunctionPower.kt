/*
 * Describes one power entry; only index is mutable and defaults to 0.
 */
package com.garvefen.healthmgr.vipcenter.bean

data class FunctionPower(
    val logo: String,
    val num: Int,
    val powerId: Int,
    val powerName: String,
    val unit: String,
    var index: Int = 0
)
