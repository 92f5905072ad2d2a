package com.garvefen.healthmgr.recommend.bean

/** One page of super recommendation records (new/api/superRecommend/pageList). */
data class SuperRecommendBean(
    val current: Int,
    val pages: Int,
    val records: List<Record>
)
