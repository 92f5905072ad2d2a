/*
 * Pairs a module name, empty by default, with its integer type.
 */
package com.garvefen.healthmgr.homeservice.bean

data class CardContent(
   var moduleName: String = "" ,
    var moduleType: Int
)
