/*
 * Holds one row of a multi-type shop list: itemType, set from the ITEM_ constants, lets a
 * MultiItemEntity adapter pick the row's layout, and spanSize sets how much grid width it takes.
 */
package com.garvefen.healthmgr.obratra.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ProductBean(
    var bannerList: MutableList<ShopBanner>? = ArrayList(),
    var commodityList: MutableList<Commodity>? = ArrayList(),
    var name: String,
    var style: Int,
    var titleImg: String,
    var type: Int,
    /**
     * 1 一行两个  2.独占一行
     */
    var spanSize: Int = 1,

    var commodity: Commodity? = null,
    override var itemType: Int,

    /**
     * 顶部是否有banner
     */
    var bannerTop: Boolean = false

) : MultiItemEntity {
    companion object {
        /**
         * Values for itemType; each one stands for a separate row layout, so no two may share a
         * number.
         */
        const val ITEM_RV = 1

        const val ITEM_TITLE = 2

        /**
         * 单图
         */
        const val ITEM_SINGLE_IMG = 3

        /**
         * 多图
         */
        const val ITEM_MULTI_IMG = 4

        /**
         * 轮播图
         */
        const val ITEM_BANNER = 5


    }
}
