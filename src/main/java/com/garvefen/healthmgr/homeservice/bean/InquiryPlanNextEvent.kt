/*
 * Pairs a plan id with its plan type as one value object.
 */
package com.garvefen.healthmgr.homeservice.bean

data class InquiryPlanNextEvent(var planId: Int = 0, var planType: String = "")
