package com.garvefen.healthmgr.vm

import kotlinx.coroutines.CompletableDeferred
import okhttp3.Call
import sdk.base.app.ext.http.HttpManager
import sdk.base.app.ext.http.HttpRequest

/**
 * Completion handler that aborts the HTTP call when its deferred is cancelled.
 */
class CancelOnAbort(
    val job: CompletableDeferred<*>,
    val request: HttpRequest,
    val call: Call
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // Only on cancellation: a deferred completed with data or null must not cancel a call that
        // already finished.
        if (job.isCancelled) {
            HttpManager.calls.remove(request.tag)
            call.cancel()
        }
    }
}
