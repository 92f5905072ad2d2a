/*
 * Mutable holder for one inquiry plan and its InquiryPlanLogList entries.
 */
package com.garvefen.healthmgr.homeservice.bean

data class InquiryPlanList(
    var id: Int? = null,
    var type: String? = null,
    var planName: String? = null,
    var hospitalName: String? = "",
    var departmentName: String? = "",
    var doctorRank: String? = "",
    var doctorName: String? = "",
    var remarks: String? = "-",
    var nextPlanName: String? = null,
    var planState: Int = 0,
    var index: Int? = null,
    var inquiryPlanLogList: MutableList<InquiryPlanLogList> = mutableListOf()
)
