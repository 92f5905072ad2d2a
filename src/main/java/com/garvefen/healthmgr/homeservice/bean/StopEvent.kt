/*
 * Carries an instance id, image URLs as one string, and remarks.
 */
package com.garvefen.healthmgr.homeservice.bean

data class StopEvent(var instanceId: Int = 0, var imageUrls: String = "", var remarks: String = "")
