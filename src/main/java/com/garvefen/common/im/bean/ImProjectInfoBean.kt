/*
 * Immutable data class pairing chat and equity flags and a restriction type with one nested
 * project.
 */
package com.garvefen.common.im.bean

data class ImProjectInfoBean(
    val hasChat: Boolean,
    val haveEquity: Boolean,
    val project: Project,
    val restrictionType: Int
) {
    /**
     * Read-only project details, including a list of Doctor entries.
     */
    data class Project(
        val buyTime: Long,
        val doctorChatTimes: Long,
        val doctorChatType: Int,
        val doctorList: List<Doctor>,
        val projectId: Int,
        val smallCoverImage: String,
        val title: String
    )
}
