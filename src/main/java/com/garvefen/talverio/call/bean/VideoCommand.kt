package com.garvefen.talverio.call.bean

//音视频指令相关
data class VideoCommand(var state: Int
) : ZegoMessageContent()
