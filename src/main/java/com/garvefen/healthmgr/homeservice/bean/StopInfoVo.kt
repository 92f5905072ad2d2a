/*
 * Keeps the image URLs both as one string and as a mutable list.
 */
package com.garvefen.healthmgr.homeservice.bean

import java.util.ArrayList

data class StopInfoVo(var instanceId: Int = 0, var imageUrls: String = "", var imageList: MutableList<String> = ArrayList(), var remarks: String = "")
