package app.report.vm

import app.ktx.http.ApiRequest
import app.ktx.http.CallManager
import kotlinx.coroutines.CompletableDeferred
import okhttp3.Call

/**
 * Completion handler that only acts when the deferred was cancelled, not when it completed
 * normally.
 */
class CancelCallback(
    private val job: CompletableDeferred<*>,
    private val request: ApiRequest,
    private val call: Call
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        // A normal completion leaves removal of the tag to the caller's finally block.
        if (job.isCancelled) {
            CallManager.calls.remove(request.tag)
            call.cancel()
        }
    }
}
