/*
 * Runs when a deferred completes; if it ended cancelled, it drops the request's cache entry by tag
 * and cancels the OkHttp call, and otherwise it does nothing.
 */
package app.report.vm

import com.garvefen.common.androidktx.okhttp.RequestWrapper
import com.garvefen.common.androidktx.okhttp.OkWrapper
import kotlinx.coroutines.CompletableDeferred
import okhttp3.Call

class CancelCallback(
    private val job: CompletableDeferred<*>,
    private val request: RequestWrapper,
    private val call: Call
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        if (job.isCancelled) {
            OkWrapper.requestCache.remove(request.tag())
            call.cancel()
        }
    }
}
