/*
 * Pairs a user number with a name; both are nullable but default to empty strings.
 */
package com.garvefen.healthmgr.bean

data class UserData(
        var user_number:String? ="",
        var user_name:String?= ""
)
