package com.garvefen.healthmgr.homeservice.bean

/**预约单 / 需求单 列表项**/
data class Record(
    val id: Int,
    val appointOrderId: Int,
    val needId: Int,
    val appointDate: Long/*预约时间*/,
    val appointState: Int,
    val appointStateMsg: String?,
    val appointStateName: String?,
    val appointStateTitle: String?,
    val commodityName: String?,
    val thumbnail: String?,
    val evaluateFlag: Int,
    val videoRoom: VideoRoom?,
    val webviewUrl: String?,
    val title: String?,
    val releaseTime: String?,
    val needsState: Int
)
