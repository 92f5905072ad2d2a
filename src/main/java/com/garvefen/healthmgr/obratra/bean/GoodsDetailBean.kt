/*
 * Detail of one commodity: Long prices, pictures, remark and its products; productList and
 * purchaseTips default empty yet are nullable.
 */
package com.garvefen.healthmgr.obratra.bean

data class GoodsDetailBean(
        val commodityId: Int,
        val commodityName: String,
        val detailedDiagram: String,
        val headPicture: String,
        val originalPrice: Long,
        val presentPrice: Long,
        var productList: MutableList<Product>? = ArrayList(),
        val remark: String,
        val thumbnail: String,
        var purchaseTips: String? = "",
)
