/*
 * Holds one list row. itemType comes from the adapter library's MultiItemEntity and tells the
 * adapter which row layout to use.
 */
package com.garvefen.healthmgr.healthRecord.bean

import com.garvefen.healthmgr.intention.bean.UploadFileBean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class OriginSourceBean(
    override val itemType: Int,
    var spanSize: Int = 1,
    var titleName:String,
    var uploadFileBean: UploadFileBean? = null,
    var isFirst: Boolean = false

) : MultiItemEntity {

    /**
     * These are the two itemType values this class defines.
     */
    companion object {
        const val ITEM_TITLE = 0
        const val ITEM_CARD_FILE = 1

    }
}
