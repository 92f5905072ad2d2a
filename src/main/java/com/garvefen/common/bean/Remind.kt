package com.garvefen.common.bean

/**
 * @description：顶部预约提醒
 */
data class Remind(
        var doctor_id : Long? = null,
        var doctorId : Long? = null,
        var im_remind : Long? = null

)
