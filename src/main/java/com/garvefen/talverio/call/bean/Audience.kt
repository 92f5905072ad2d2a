package com.garvefen.talverio.call.bean

/**
 * Description:参会者
 */
data class Audience(
    val age: Int,
    val headPortrait: String,
    val isHost: Boolean,
    val roleName: String,
    val sex: String,
    val userId: Int,
    val userName: String,
    val userType: Int
)
