/*
 * Holds one health record's name and type name, both nullable and defaulting to null.
 */
package com.garvefen.common.bean

data class HealthRecord ( var record_name: String? = null, var record_type_name: String? = null)
