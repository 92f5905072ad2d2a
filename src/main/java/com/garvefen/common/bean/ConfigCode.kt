/*
 * Wraps a nullable DOCTOR_TITLE list of ConfigCodeList entries, starting as an empty ArrayList.
 */
package com.garvefen.common.bean

import java.util.ArrayList

data class ConfigCode(var DOCTOR_TITLE: MutableList<ConfigCodeList>? = ArrayList())
