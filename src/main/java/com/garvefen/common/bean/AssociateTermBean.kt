package com.garvefen.common.bean

/**
 * Each project has an id and a name, and a project with no values set gets termId 0 with an empty
 * termName.
 */
data class AssociateTermBean(
    var termId: Int = 0,//    项目 id
    var termName: String? = "",//    项目名称
)
