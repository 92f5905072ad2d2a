/*
 * A ZegoMessageContent subtype carrying an optional state and overToken, both defaulting to null.
 */
package com.garvefen.talverio.call.bean

data class HostCommand constructor(
    var state: Int? = null,
    var overToken : String? = null
): ZegoMessageContent()
