/*
 * Mutable name, unit, value and state, each with a default, so no-argument construction works.
 */
package com.garvefen.healthmgr.healthRecord.bean

data class CheckNormBean
(
        var name:String="",
        var unit:String="",
        var checkValue:String="",
        var state:Int=0
)
