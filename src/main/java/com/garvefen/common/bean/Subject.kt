package com.garvefen.common.bean

/**
 * All fields are nullable and default to null, so a missing key leaves null rather than a value;
 * is_deleted and is_show use 0 and 1 as their flags.
 */
data class Subject(
    var create_time: String? = null,
    var update_time: String? = null,
    /**
     * 删除标识 0:未删除 1:已删除
     */
    var is_deleted: Int? = null,
    /**
     * id 主键
     */
    var id: Long? = null,
    /**
     * 副标题父级id 一级专题为0，其他专题为父级subject_id
     */
    var pid: Long? = null,
    /**
     * 标题文字
     */
    var subject_word: String? = null,
    /**
     * 层级顺序，一级专题为1，二级专题为2，以此类推
     */
    var level_order: Int? = null,
    /**
     * 是否显示 0:不显示 1:显示
     */
    var is_show: Int? = null,
    /**
     * 封面图片
     */
    var cover_image: String? = null,
    /**
     * app端展示顺序
     */
    var app_order: String? = null,
)
