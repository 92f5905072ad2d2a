/*
 * Wraps a single immutable loopInfo string as a message value.
 */
package com.garvefen.healthmgr.homeservice.bean

data class LooperMsgBean(val loopInfo: String)
