/*
 * Page data that pairs image and intro strings and two counts with a list of AssociateListBean
 * entries.
 */
package com.garvefen.common.bean

/**
 * associateList starts as an empty list but is nullable, so it may still be set to null.
 */
data class AssociatePageBean(
    var introImage: String? = "",
    var attentionImage: String? = "",
    var shareOurServiceIntro: String? = "",
    var associateNum: Int = 0,
    var associateCheckNum: Int = 0,
    var associateList: MutableList<AssociateListBean>? = arrayListOf()
)
