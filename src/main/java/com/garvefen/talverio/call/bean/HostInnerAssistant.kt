/*
 * Mirrors HostAssistant's fields in a distinct type, so instances of the two never compare equal.
 */
package com.garvefen.talverio.call.bean

data class HostInnerAssistant(
    var age: Int?,
    val headPortrait: String,
    val isHost: Boolean,
    val roleName: String,
    var sex: String?,
    val userId: Int,
    val userName: String,
    val userType: Int
)
