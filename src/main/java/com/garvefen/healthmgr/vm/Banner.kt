/*
 * Plain banner record; every field is nullable, defaulting to null.
 */
package com.garvefen.healthmgr.vm

data class Banner(
    var id: Int? = null,
    var bannerTitle: String? = null,
    var thumbUrl: String? = null,
    var redirectValue: String? = null,
    var displayPosition: Int? = null,
)
