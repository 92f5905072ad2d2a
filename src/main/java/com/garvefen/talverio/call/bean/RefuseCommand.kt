/*
 * Defines a ZegoMessageContent subtype that carries one mutable state value.
 */
package com.garvefen.talverio.call.bean

public data class RefuseCommand(
        public var state: Int
) : ZegoMessageContent()
