/*
 * Wraps either a CardEquityX or a header name as a sectioned list row. Headers report item type
 * -99 and other rows report -100.
 */
package com.garvefen.healthmgr.vipcenter.bean

import com.chad.library.adapter.base.entity.SectionEntity

data class CardSection(
    override val isHeader: Boolean,//是否为头
    var cardEquityX: CardEquityX? = null,//具体内容
    var name: String = ""//头部名称

) : SectionEntity {
    override val itemType: Int
        get() = if (isHeader) -99 else -100
}
