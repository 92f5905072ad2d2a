/*
 * Pairs an overToken string with an integer timeOut value.
 */
package com.garvefen.talverio.call.bean

public data class RoomHostToken(
    public val overToken: String,
    public val timeOut: Int
)
