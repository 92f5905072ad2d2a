/*
 * Quick-service payload: an Int open flag, a list of modules and a version id.
 */
package com.garvefen.healthmgr.quick.bean

data class QuickServiceBean(
    val isOpen: Int,
    val quickModules: List<QuickModule>,
    val versionId: Long,
)
