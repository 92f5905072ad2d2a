/*
 * Holds a title and description, with an optional thumb, a share flag and page switches that
 * default to empty, zero or false.
 */
package com.garvefen.common.bean

data class WebExtraInfoBean(val title: String,
                            val desc: String,
                            var thumb: String? = "",
                            var isShare: Int = 0,
                            var isFullPage: Boolean = false,
                            var collectEnable: Boolean = false)
