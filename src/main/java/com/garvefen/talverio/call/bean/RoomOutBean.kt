/*
 * Carries a message string with an integer type and a nullable mainType that defaults to 0.
 */
package com.garvefen.talverio.call.bean

data class RoomOutBean(var msg: String, var type: Int,
                       var mainType: Int? = 0
)
