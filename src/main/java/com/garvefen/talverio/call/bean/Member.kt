/*
 * Unlike HostAssistant, every field here is non-null and read-only, and a top flag is added.
 */
package com.garvefen.talverio.call.bean

data class Member(
    val age: Int,
    val headPortrait: String,
    val isHost: Boolean,
    val roleName: String,
    val sex: String,
    val userId: Int,
    val top: Boolean,
    val userName: String,
    val userType: Int
)
