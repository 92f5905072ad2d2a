/*
 * Holds a banner entry's titles, notes, links, position, visibility and redirect data, with an
 * optional Bitmap.
 */
package com.garvefen.healthmgr.recommend.bean

import android.graphics.Bitmap

/**
 * bitmap is a constructor property, so it takes part in equals, hashCode and copy.
 */
data class PosterInfo(
    var annexType: Int? = 0,
    var annexUrl: String? = "",
    val bannerTitle: String,
    var briefNote: String? = "",
    val displayPosition: Int,
    val id: Int,
    val isShow: Int,
    var note: String? = "",
    val redirectType: Int,
    val redirectValue: String,
    var sort: Int? = 0,
    val thumbUrl: String,
    var bitmap: Bitmap? = null
)
