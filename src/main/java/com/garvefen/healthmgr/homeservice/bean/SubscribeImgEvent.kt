package com.garvefen.healthmgr.homeservice.bean

/**
 * Every property has a default, so it can be built without arguments; isImg starts true.
 */
data class SubscribeImgEvent(
        var name: String = "",
        var url: String = "",
        var isImg: Boolean = true
)
