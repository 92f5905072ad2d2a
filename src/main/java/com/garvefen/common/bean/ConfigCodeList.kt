/*
 * Pairs a label with an integer value; both are nullable but get non-null defaults.
 */
package com.garvefen.common.bean

data class ConfigCodeList(var code_label: String? = "", var code_value: Int? = 0)
