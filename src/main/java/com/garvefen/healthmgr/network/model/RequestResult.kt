/*
 * Wraps a response's code, message and payload. isSuccess is true only when code is 0.
 */
package com.garvefen.healthmgr.network.model

import java.io.Serializable

data class RequestResult<T>(
    var code: Int,
    var msg: String,
    var data: T

): Serializable {
    val isSuccess get() = code == 0
}
