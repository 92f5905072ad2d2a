/*
 * Describes one row of the professional health-check list. Through MultiItemEntity, itemType tells
 * a multi-type adapter whether the row is a title or the top, middle or bottom of a card, and
 * itemBean carries that row's indicator data.
 */
package com.garvefen.healthmgr.healthRecord.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 健康体检'专业'版bean
 * 列表间类型是：标题  卡片上中下等
 */

data class HealthCheckProBean(
    override val itemType: Int,
    var archiveIds: String,
    var titleName: String? = "",
    var itemBean: HealthCheckProNetBean.Index?=null,//对应item里的数据
    var institutionType: Int? = null,
    var itemName:String?=null,//item问题的名字 如：甲胎蛋白
) : MultiItemEntity {
    /**
     * These are the allowed itemType values, from 0 to 3.
     */
    companion object {
        const val ITEM_TITLE = 0  //item类型是标题
        const val ITEM_CARD_TOP = 1  //卡片上
        const val ITEM_CARD_MIDDLE = 2  //卡片中
        const val ITEM_CARD_BOTTOM = 3 //卡片下
    }
}
