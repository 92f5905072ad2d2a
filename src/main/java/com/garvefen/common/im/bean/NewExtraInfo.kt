package com.garvefen.common.im.bean

import java.io.Serializable

/**
 * @desc  IM发送实体对象
 */
data class NewExtraInfo(
    var user: User? = null,
    var group_name: String? = null,
    var fdt_id:String?=null,
    var sender_role:String?=null,//发送者角色
    var duration:String?=null,//语音时长
    var message_type:String?=null,//系统消息类型


    var term_id: Long?=0,//疗程ID
    var sub_type:String?=null,//消息子类型
    var sub_title:String?=null,//消息子标题
    var sub_desc:String?=null,//消息子描述
    ) : Serializable
