/*
 * Holds remarks and an imageList kept as a single string, not a list.
 */
package com.garvefen.healthmgr.homeservice.bean

data class InquiryPlanNextInfo(var imageList: String = "", var remarks: String = "")
