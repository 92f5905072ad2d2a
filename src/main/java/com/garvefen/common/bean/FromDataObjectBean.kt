/*
 * Holds a form's type and its list of fields, each with an id, label, type and value.
 */
package com.garvefen.common.bean

data class FromDataObjectBean(
    val form_data: List<FormData>,
    val form_type: String
) {
    data class FormData(
        val id: String,
        val label: String,
        val type: String,
        val value: String
    )
}
