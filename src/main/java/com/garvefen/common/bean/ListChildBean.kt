/*
 * Mutable holder for an icon, a description and two integer counters.
 */
package com.garvefen.common.bean

data class ListChildBean(
        var icon: String = "",
        var desc: String = "",
        var showTimes: Int = 0,
        var unusedTimes: Int = 0

)
