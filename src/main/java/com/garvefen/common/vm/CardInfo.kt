/*
 * Plain holder for card data; every field is nullable and defaults to null.
 */
package com.garvefen.common.vm

data class CardInfo(
    var servicePackageId : Int? = null,
    var headPortrait : String? = null,
    var spName : String? = null
)
