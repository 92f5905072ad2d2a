package app.vm.coroutine

import app.http.request.CallManager
import app.http.request.RequestBuilder

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.CompletableDeferred

import okhttp3.Call

class CancelRequestHandler(
  private val deferred: CompletableDeferred<*>, private val request: RequestBuilder, private val call: Call
) : Lambda<Unit>(1), Function1<Throwable?, Unit> {
  override fun invoke(e: Throwable?) {
    if (deferred.isCancelled) {
      // 协程主动被取消后移除请求
      CallManager.callMap.remove(request.tag)
      call.cancel()
    }
  }
}
