package com.garvefen.talverio.call.bean

/**
 * 房间访问请求bean数据
 */
public data class TalveRioSource(
    public var hostData: String,
    public var openData: String? = null,
    public var openUserInfo: List<OpenUserInfo>? = null,
    public val roomId: Int
)
