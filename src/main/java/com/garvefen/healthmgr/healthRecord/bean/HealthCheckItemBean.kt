/*
 * Implements MultiItemEntity so a multi-type list adapter can read itemType, one of three
 * constants below, alongside a title, an optional Item and two margin flags.
 */
package com.garvefen.healthmgr.healthRecord.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class HealthCheckItemBean(
        override val itemType: Int,
        var titleName: String,
        var itemBean: ArchivesNetBean.Record.Item? = null,
        var marginTopState: Boolean = false,
        var marginBottomState: Boolean = false
) : MultiItemEntity {
    companion object {
        const val ITEM_TITLE = 0
        const val ITEM_NORMAL = 1
        const val ITEM_MORE = 2

    }
}
