/*
 * All fields are vars with defaults, allowing a no-argument instance; gender and recommendType
 * default to 1.
 */
package com.garvefen.healthmgr.recommend.bean

data class ReceivedInfoBean(
    var commodityId: Int = 0,
    var company: String = "",
    var createTime:Int=0,
    var gender: Int = 1,
    var name: String ="",
    var phone: String="",
    var recommendType: Int = 1,
    var state: Int = 0,
    var isForce:Boolean = false
)
