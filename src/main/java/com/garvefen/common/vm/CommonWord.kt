/*
 * Serializable holder for a sentence with its id and type, all nullable.
 */
package com.garvefen.common.vm

import java.io.Serializable

data class CommonWord(
    var id: Int? = null,
    var sentence: String? = null,
    var type: Int? = null,
) : Serializable
