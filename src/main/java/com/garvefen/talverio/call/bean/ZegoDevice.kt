/*
 * Holds integer cam and mic values plus an optional share value that defaults to null.
 */
package com.garvefen.talverio.call.bean

data class ZegoDevice(
    var cam: Int,
    var mic: Int,
    var share: Int? = null,
)
