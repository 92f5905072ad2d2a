/*
 * Pairs a message type string with an extra string payload, both mutable.
 */
package com.garvefen.talverio.call.bean

data class ZegoMessage(
    var msgType: String,
    var extra: String
)
