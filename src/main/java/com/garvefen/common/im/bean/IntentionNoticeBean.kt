/*
 * Immutable data class holding four string fields for a notice tied to a work order id.
 */
package com.garvefen.common.im.bean

data class IntentionNoticeBean(
    val operate: String,
    val text: String,
    val title: String,
    val workOrderId: String
)
