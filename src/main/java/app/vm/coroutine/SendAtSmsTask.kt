/*
 * Sends an SMS notification to a list of phone numbers through "sms/notify-doctor", naming the
 * current doctor from AppSession, and returns the response data or an empty string. The phones are
 * logged, the body is built with toJson, and the call is tracked in OkWrapper.requestCache by its
 * request tag until it finishes. Each result path completes a local CompletableDeferred before the
 * final await. The elvis fallback keeps the return type a non-null Any.
 */
package app.vm.coroutine

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garvefen.common.androidktx.core.logd
import com.garvefen.common.bean.HttpResult
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import com.garvefen.common.androidktx.okhttp.OkWrapper
import com.garvefen.common.androidktx.okhttp.http
import com.garvefen.common.androidktx.core.toJson
suspend fun sendAtSms(
    coroutineScope: CoroutineScope,
    phones: List<String>
): Any {
    // coroutineScope is used only as the receiver of this log call.
    coroutineScope.logd("phones: $phones")
    val request = "sms/notify-doctor".http()
    // If userData.value or doctor_name is null, the string template produces the text "null", so
    // the name sent is "null" rather than empty.
    val params = mapOf(
        "name" to "${AppSession.userData.value?.doctor_name}",
        "phones" to phones
    ).toJson()
    // The request is tagged with request.tag() so that the pending entry and the call can be looked
    // up by the same key.
    val call = OkWrapper.okHttpClient.newCall(
        request.buildPostRequest(params).newBuilder().tag(request.tag()).build()
    )
    // keep the call so it can be cancelled by its tag
    OkWrapper.requestCache[request.tag()] = call
    val deferredResult = CompletableDeferred<HttpResult<Any>?>()

    // A cancelled deferred cancels the call and removes the cache entry; normal completion does
    // nothing here.
    deferredResult.invokeOnCompletion {
        if (deferredResult.isCancelled) {
            OkWrapper.requestCache.remove(request.tag())
            call.cancel()
        }
    }

    try {
        // execute blocks the current thread until a response arrives or an exception is thrown,
        // and the catch turns any exception into a null completion.
        val response = call.execute()
        if (response.isSuccessful) {
            if (response.body != null) {
                if (HttpResult::class.java == String::class.java) {
                    deferredResult.complete(response.body!!.string() as HttpResult<Any>?)
                } else if (HttpResult::class.java == File::class.java) {
                    val file = File(request.savePath!!)
                    if (!file.exists()) {
                        file.createNewFile()
                    }
                    response.body!!.byteStream().copyTo(
                        FileOutputStream(file)
                    )
                    deferredResult.complete(file as HttpResult<Any>?)
                } else {
                    val typeToken = object : TypeToken<HttpResult<Any>>() {}.type
                    val result = Gson().fromJson<HttpResult<Any>>(
                        response.body!!.string(),
                        typeToken
                    )
                    deferredResult.complete(result as HttpResult<Any>?)
                }
            } else {
                // 请求返回为空
                deferredResult.complete(null)
            }
        } else {
            // 网络请求错误
            response.close()
            deferredResult.complete(null)
        }
    } catch (e: Exception) {
        // 请求异常
        e.printStackTrace()
        deferredResult.complete(null)
    } finally {
        // After this removal, the return falls back to "" when the deferred held null or the data
        // field was null, for example on an HTTP 500.
        OkWrapper.requestCache.remove(request.tag())
    }
    //如果协程已经被cancel了，这里的代码就不会执行 ~_~
    return deferredResult.await()?.data ?: ""
}
