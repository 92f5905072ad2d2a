/*
 * Serializable page of records, with default total 10, current 1 and pages 0.
 */
package com.garvefen.common.androidktx.base

import java.io.Serializable

data class ListWrapper<T>(
    var records: List<T> = mutableListOf(),
    var total: Int = 10,
    var current: Int = 1,
    var pages: Int = 0
) : Serializable
