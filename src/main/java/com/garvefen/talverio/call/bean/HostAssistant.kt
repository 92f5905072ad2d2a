/*
 * Holds one user's profile and role; only age and sex are nullable and reassignable.
 */
package com.garvefen.talverio.call.bean

data class HostAssistant(
    var age: Int?,
    val headPortrait: String,
    val isHost: Boolean,
    val roleName: String,
    var sex: String?,
    val userId: Int,
    val userName: String,
    val userType: Int
)
