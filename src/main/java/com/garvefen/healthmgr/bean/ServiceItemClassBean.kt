/*
 * Groups CardApplyChildBean items under a showClass string.
 */
package com.garvefen.healthmgr.bean

/**
 * Both are nullable but start non-null: an empty ArrayList and an empty string.
 */
data class ServiceItemClassBean(
    var items: List<CardApplyChildBean>? = ArrayList(),
    var showClass: String? = ""
)
