/*
 * Completion callback for a deferred request: if the deferred ended by cancellation, it drops the
 * request's cache entry and cancels its HTTP call.
 */
package app.vm.coroutine

import com.garvefen.common.androidktx.okhttp.RequestWrapper
import com.garvefen.common.androidktx.okhttp.OkWrapper
import kotlinx.coroutines.CompletableDeferred
import okhttp3.Call

class DepartmentTreeCancelHandler(private val job: CompletableDeferred<*>,private val request:RequestWrapper,private val call:Call):
    (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        // Completion also fires on normal results, which need no cleanup here.
        if(job.isCancelled){
            OkWrapper.requestCache.remove(request.tag())
            call.cancel()
        }
    }
}
