package com.garvefen.healthmgr.recommend.bean

/** Detail of one super recommendation (new/api/superRecommend/detail/{id}); times in millis, stopTime in seconds. */
data class SuperRecommendDetailBean(
    val recommend: Recommend,
    val commodity: Commodity,
    val loginTime: Long?,
    val openTime: Long?,
    val stopTime: Int,
    val confirmTime: Long?,
    val updateRecommend: UpdateRecommend?
)
