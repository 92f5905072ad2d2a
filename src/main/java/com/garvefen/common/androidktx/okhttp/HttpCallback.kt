/*
 * Result callback for enqueued requests; onFail does nothing unless overridden.
 */
package com.garvefen.common.androidktx.okhttp

import java.io.IOException

interface HttpCallback<T> {
    fun onSuccess(t: T)
    fun onFail(e: IOException) {}
}
