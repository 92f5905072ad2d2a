/*
 * Holds one room's details as a data class, which gives equality and copy over every constructor
 * field; var fields such as roomToken, members and joinType can be reassigned after construction.
 */
package com.garvefen.talverio.call.bean

/**
 * The id lists and object lists (audienceIds and audiences, for example) are separate nullable
 * fields. Times are non-null Long, while startTime and endTime are nullable strings.
 */
data class VideoRoom(var appointOrderDetailDTO: AppointOrderDetailDTO?, var audienceIds: List<Int>?, var audiences: List<Audience>?, var endTime: String?, val estimateTime: Long, //预估时间
                     val currentTime: Long, var host: Host?, var hostAssistantIds: List<Int>?, var hostAssistants: List<HostAssistant>?, val hostId: Int,
                     var hostInnerAssistantIds: List<Int>?, var hostInnerAssistants: List<HostInnerAssistant>?, val materials: String,
                     var members: List<Member>?, val owner: Owner,
                     val remark: String, val roomId: Long,
                     val roomName: String, val roomTime: String,
                     var roomToken: String?,
                     val roomType: Int, val roomTypeName: String, val sourceId: Int,
                     val startTime: String?, val state: Int, val stateName: String,
                     var joinType: Int?,
                     var joinTypeName: String?)
