/*
 * Defines a ZegoMessageContent subtype with one mutable state value, shaped the same as
 * RefuseCommand.
 */
package com.garvefen.talverio.call.bean

public data class ReloadCommand(
    public var state: Int
) : ZegoMessageContent()
