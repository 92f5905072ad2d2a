/*
 * Holds a tree node whose children list nests more nodes of the same type.
 */
package com.garvefen.common.bean

data class AllListData(

    var id: Int = 0,
    var name: String = "",
    var code: Int = 0,
    var children: List<AllListData>? = ArrayList()
)
