/*
 * Wraps a response's integer code, message and typed payload. Only code 0 counts as success.
 */
package com.garvefen.common.bean

import java.io.Serializable

data class HttpResult<T>(var code: Int, var msg: String, var data: T) : Serializable {
    fun isSuccess(): Boolean {
        return code == 0
    }
}
