/*
 * Holds a user profile with the same fields as OpenUserInfo, but all non-null, immutable and not
 * parcelable.
 */
package com.garvefen.talverio.call.bean

public data class Owner(
    public val age: Int,
    public val headPortrait: String,
    public val isHost: Boolean,
    public val roleName: String,
    public val sex: String,
    public val userId: Int,
    public val userName: String,
    public val userType: Int
)
