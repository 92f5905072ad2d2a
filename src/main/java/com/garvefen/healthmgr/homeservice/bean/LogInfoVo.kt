/*
 * Simple value holder for image strings and remarks, both defaulting to empty.
 */
package com.garvefen.healthmgr.homeservice.bean

data class LogInfoVo(var imageList: List<String> = ArrayList(),var remarks: String = "")
