/*
 * Plain data holder pairing an integer commodityId with its commodityType.
 */
package com.garvefen.common.bean

data class WebServiceBean(val commodityId: Int, val commodityType: Int)
