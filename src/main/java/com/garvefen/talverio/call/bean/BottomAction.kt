/*
 * Holds a mutable title, resource id and type for one action.
 */
package com.garvefen.talverio.call.bean

data class BottomAction(
    var title: String,
    var resId: Int,
    var type: Int
)
