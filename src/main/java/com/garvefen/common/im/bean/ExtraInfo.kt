/*
 * Carries optional extra details of a chat message; every field is nullable and defaults to null
 * except term_id, which starts at 0.
 */
package com.garvefen.common.im.bean

import java.io.Serializable

/**
 * Serializable, so the nested user and file info must be serializable too.
 */
data class ExtraInfo(
    var user: User? = null,              // 用户
    var group_name: String? = null,       // 归属医助名称
    var fdt_id: String? = null,           // 病友ID
    var sender_role: String? = null,      // 发送者角色
    var duration: String? = null,         // 音频文件时长
    var file_info: FileInfo? = null,      // 文件信息
    var message_type: String? = null,     // 消息类型
    var term_id: Long? = 0,         // 计划ID
    var card_last_times: String? = null,  // 卡密剩余次数
    var sub_type: String? = null,         // 消息样式
    var sub_title: String? = null,        // 标题
    var sub_desc: String? = null          // 描述
): Serializable
