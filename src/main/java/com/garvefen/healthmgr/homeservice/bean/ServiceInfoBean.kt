/*
 * Holds one row of a multi-type list: itemType picks the kind of row, and the other fields carry
 * whatever data that kind of row shows.
 */
package com.garvefen.healthmgr.homeservice.bean

import com.garvefen.common.bean.User

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 服务信息Bean
 */
data class ServiceInfoBean(override val itemType: Int,
                           var moduleName: String = "", var list: MutableList<HealthCheckBean> = mutableListOf(),
                           var healthCheckBean: HealthCheckBean? = null,
                           var doctorList: MutableList<User> = mutableListOf()) : MultiItemEntity {
    /**
     * itemType should be one of these codes, and each code is distinct so that each row kind maps
     * to its own view type.
     */
    companion object {
        const val ITEM_TITLE = 0
        const val ITEM_CHILD_RV = 1
        const val ITEM_SINGLE_IMG = 2 // 单张图片
        const val ITEM_MULTI_IMG = 3 // 多张图片
        const val ITEM_IMG_TEXT = 4 // 单条“图片+文字”
        const val ITEM_DOCTOR = 5
    }
}
