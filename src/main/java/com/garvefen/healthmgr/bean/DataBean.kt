package com.garvefen.healthmgr.bean

/**
 * 次卡数量
 */

data class DataBean (
        var timeCardType: Boolean = false,
        var times: Int)
