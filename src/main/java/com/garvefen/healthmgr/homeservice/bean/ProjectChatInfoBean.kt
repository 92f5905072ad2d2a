package com.garvefen.healthmgr.homeservice.bean

/**项目群聊信息**/
data class ProjectChatInfoBean(
    val groupId: String?,
    val groupName: String?,
    val headPortrait: String?,
    /** 1: doctorChatTimes is a count of free consultations; otherwise it is the expiry time (millis) */
    val doctorChatType: Int,
    val doctorChatTimes: Long
)
