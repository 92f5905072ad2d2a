/*
 * Holds one room listing: host details, room id and name, an estimateTime value, and a numeric
 * state with its name.
 */
package com.garvefen.talverio.call.bean

public data class Record(
    public val estimateTime: Long,
    public val hostHeadPortrait: String,
    public val hostId: Int,
    public val hostName: String,
    public val roomId: Long,
    public val roomName: String,
    public val state: Int,
    public val stateName: String
)
