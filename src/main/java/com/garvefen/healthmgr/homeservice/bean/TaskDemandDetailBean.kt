/*
 * Holds one task demand's detail: the service object's required sex and phone, plus customer,
 * needs entries and work records, each null by default.
 */
package com.garvefen.healthmgr.homeservice.bean

data class TaskDemandDetailBean(
    var serviceObjectSex: Int,
    var serviceObjectTel: String,
    var customer: Customer? = null,
    var needsContentList: List<NeedsContentList>? = null,
    var needsWorks: List<NeedsWorks>? = null
) {

    /**
     * Every field has a default, so Customer() builds an empty one; gender defaults to 0, not
     * null.
     */
    data class Customer(
        var customerId: Int? = null,
        var customerRealName: String? = null,
        var customerName: String? = null,
        var gender: Int? = 0,
        var telNumber: String? = null
    )

    data class NeedsContentList(
        var createTime: String,
        var needsContent: String,
        var needsRemarks: String,
        var userProfile: String
    )

    data class UserProfile(
        var url: String
    )

    /**
     * workType defaults to -1 and the strings default to empty.
     */
    data class NeedsWorks(
        var workType: Int = -1,
        var createTime: String = "",
        var remarks: String = "",
        var dataLog: String = ""
    )

}
