/*
 * Bundles commodity, customer, needs and appointment fields; every field defaults to zero or
 * empty, so callers may set only some.
 */
package com.garvefen.healthmgr.homeservice.bean

data class SubscribeEvent(var commodityId: Int = 0, var commodityName: String = "", var customerId: Long = 0, var needsDesc: String = "", var releaseTime: String = "", var scene: Int = 0, var userProfile: String = "", var needsId: Int = 0, var appointId: Int = 0, var needsContent: String = "", var needsRemarks: String = "")
