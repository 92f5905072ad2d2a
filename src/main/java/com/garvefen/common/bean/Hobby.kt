/*
 * Holds a habit's description, id and integer type, each nullable and defaulting to null.
 */
package com.garvefen.common.bean

data class Hobby(var habits_desc: String? = null, var habits_id: Long? = null, var habits_type: Int? = null)
