/*
 * A ZegoMessageContent subtype carrying one required, mutable integer state with no default.
 */
package com.garvefen.talverio.call.bean

data class MicCommand constructor(
    var state: Int
): ZegoMessageContent()
