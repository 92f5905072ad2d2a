package app.vm.coroutine

import app.core.network.http.ApiRequest
import app.core.network.http.CallManager
import kotlinx.coroutines.CompletableDeferred
import okhttp3.Call

/**
 * Clears the registered call and cancels it only if the deferred was cancelled.
 */
class ProjectListCancelHandler(private val job: CompletableDeferred<*>,private val request:ApiRequest,private val call:Call):
    (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        if(job.isCancelled){
            CallManager.calls.remove(request.tag)
            call.cancel()
        }
    }
}
