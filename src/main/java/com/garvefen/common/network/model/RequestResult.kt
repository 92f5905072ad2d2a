/*
 * Holds a reply's code, message and payload; code zero means success.
 */
package com.garvefen.common.network.model

import java.io.Serializable

data class RequestResult<T>(var code: Int, var msg: String, var data: T) : Serializable {
    val isSuccess: Boolean
        get() = code == 0
}
