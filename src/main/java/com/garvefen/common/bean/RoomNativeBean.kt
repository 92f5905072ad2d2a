package com.garvefen.common.bean

/**
 * @description：接收消息透传中的房间ID
 */
data class RoomNativeBean(
        val roomId: Long
)
