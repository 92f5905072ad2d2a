package app.vm.coroutine

import app.core.network.http.ApiRequest
import app.core.network.http.CallManager
import kotlinx.coroutines.CompletableDeferred
import okhttp3.Call

/**
 * Completion hook for a fetch's deferred; acts only when it ends by cancellation, and ignores
 * normal completion.
 */
class DepartmentTreeCancelHandler(private val job: CompletableDeferred<*>,private val request:ApiRequest,private val call:Call):
    (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        if(job.isCancelled){
            CallManager.calls.remove(request.tag)
            // Cancelling the OkHttp call makes a blocking execute() throw, which the fetcher
            // catches.
            call.cancel()
        }
    }
}
