/*
 * Describes one stored file with its owner, name, type, status, source, address, tags and times.
 */
package com.garvefen.common.bean

/**
 * Only file_name, file_type and file_url are non-null, so every other field needs a null check
 * before use.
 */
data class Material(
        var create_time: String? = "",//创建时间
        var update_time: String? = "",//修改时间
        var id: Long? = 0, //id
        var account_id: Long? = 0,//所属用户id
        var account_name: String? = "",//所属用户名称
        var customer_code: String? = "",
        var file_name: String = "",//文件名称
        var file_type: String = "",//文件类型
        var file_status: String? = "",//文件状态
        var upload_date: String? = "",//上传日期
        var file_source: String? = "",//文件来源
        var file_url: String = "",//文件地址
        var tags: String? = "",//标签
        var appoint_id: String? = "",
        var pub_time: Long? = 0
)
