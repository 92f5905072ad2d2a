/*
 * Serializable item of an Int icon and three text fields, defaulting to 0 and empty strings.
 */
package com.garvefen.common.bean

import java.io.Serializable

data class UiItem(
    var icon: Int = 0,
    var title: String = "",
    var right: String = "",
    var intro: String = ""
) : Serializable
