/*
 * Holds two recommendation URL strings as plain immutable values, with no parcelling.
 */
package com.garvefen.healthmgr.vipcenter.bean

data class ConfigLinkBean(
    val superRecommendUrl: String,
    val enterpriseRecommendUrl: String
)
