/*
 * Holds one term's ids, name, cover image and IM group ids; fields start as zero or empty, never
 * null.
 */
package com.garvefen.common.vm

data class ProjectTermBean(
    var termId: Long = 0,
    var termName: String = "",
    var teamId: Long = 0,
    var classId: Long = 0,
    var coverImage: String = "",
    var orderIds: String = "",
    var groupImIds: List<String> = ArrayList(),
)
