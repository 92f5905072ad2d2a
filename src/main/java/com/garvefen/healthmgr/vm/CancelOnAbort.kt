/*
 * A completion handler for a deferred: only when the deferred ends by cancellation does it drop
 * the request's entry from the shared request cache and cancel the HTTP call.
 */
package com.garvefen.healthmgr.vm

import kotlinx.coroutines.CompletableDeferred
import okhttp3.Call
import com.garvefen.common.androidktx.okhttp.OkWrapper as HttpManager
import com.garvefen.common.androidktx.okhttp.RequestWrapper as HttpRequest

class CancelOnAbort(
    val job: CompletableDeferred<*>,
    val request: HttpRequest,
    val call: Call
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (job.isCancelled) {
            HttpManager.requestCache.remove(request.tag())
            call.cancel()
        }
    }
}
