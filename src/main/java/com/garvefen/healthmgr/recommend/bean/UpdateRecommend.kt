package com.garvefen.healthmgr.recommend.bean

/** The invitee's changed details of a super recommendation. */
data class UpdateRecommend(
    val name: String?,
    val phone: String?,
    val gender: Int?,
    val company: String?
)
