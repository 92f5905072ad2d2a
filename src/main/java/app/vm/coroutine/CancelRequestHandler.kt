/*
 * Completion handler for a deferred: on cancellation it removes the request's cached entry by tag
 * and cancels the HTTP call.
 */
package app.vm.coroutine

import com.garvefen.common.androidktx.okhttp.OkWrapper
import com.garvefen.common.androidktx.okhttp.RequestWrapper
import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.CompletableDeferred

import okhttp3.Call

class CancelRequestHandler(
  private val deferred: CompletableDeferred<*>, private val request: RequestWrapper, private val call: Call
) : Lambda<Unit>(1), Function1<Throwable?, Unit> {
  override fun invoke(e: Throwable?) {
    // A normal completion leaves the cache entry and the call untouched.
    if (deferred.isCancelled) {
      // 协程主动被取消后移除请求
      OkWrapper.requestCache.remove(request.tag())
      call.cancel()
    }
  }
}
