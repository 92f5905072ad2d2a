/*
 * Posts a plan entry for a project term to "project/doctor/term/plan" and returns the Int data
 * from the parsed HttpResult, or null on any failure. The four arguments are serialized with
 * toJson into the post body. The call is kept in OkWrapper.requestCache under the request tag
 * while it runs. A local CompletableDeferred is completed on every path before it is awaited, so
 * the result comes back as soon as the blocking call has finished.
 */
package app.vm.coroutine

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garvefen.common.bean.HttpResult
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CompletableDeferred
import com.garvefen.common.androidktx.okhttp.OkWrapper
import com.garvefen.common.androidktx.okhttp.http
import com.garvefen.common.androidktx.core.toJson
suspend fun getProjectDoctorTermPlan(
    orderId: Long,
    customerId: Long,
    termId: Long,
    content: String
): Int? {
    val request = "project/doctor/term/plan".http()
    // For orderId 12, customerId 7, termId 3 and content "x", the map holds those four values
    // under the same keys before toJson turns it into the body.
    val params = mapOf(
        "orderId" to orderId,
        "customerId" to customerId,
        "termId" to termId,
        "content" to content
    ).toJson()
    val call = OkWrapper.okHttpClient.newCall(
        request.buildPostRequest(params).newBuilder().tag(request.tag()).build()
    )
    // keep the call so it can be cancelled by its tag
    OkWrapper.requestCache[request.tag()] = call
    // Holds the parsed HttpResult<Int>; completing it with null makes the function return null.
    val deferredResult = CompletableDeferred<HttpResult<Int>?>()

    // If the deferred is cancelled, the in-flight call is cancelled too and its cache key is
    // freed.
    deferredResult.invokeOnCompletion {
        if (deferredResult.isCancelled) {
            OkWrapper.requestCache.remove(request.tag())
            call.cancel()
        }
    }

    try {
        val response = call.execute()
        if (response.isSuccessful) {
            if (response.body != null) {
                if (HttpResult::class.java == String::class.java) {
                    deferredResult.complete(response.body!!.string() as HttpResult<Int>?)
                } else if (HttpResult::class.java == File::class.java) {
                    val file = File(request.savePath!!)
                    if (!file.exists()) {
                        file.createNewFile()
                    }
                    response.body!!.byteStream().copyTo(
                        FileOutputStream(file)
                    )
                    deferredResult.complete(file as HttpResult<Int>?)
                } else {
                    // Gson needs the TypeToken to know that data is an Int rather than an untyped
                    // value.
                    val typeToken = object : TypeToken<HttpResult<Int>>() {}.type
                    val result = Gson().fromJson<HttpResult<Int>>(
                        response.body!!.string(),
                        typeToken
                    )
                    deferredResult.complete(result as HttpResult<Int>?)
                }
            } else {
                // 请求返回为空
                deferredResult.complete(null)
            }
        } else {
            // 网络请求错误
            response.close()
            // The unsuccessful response is closed before completing with null, which releases its
            // connection because its body is never read here.
            deferredResult.complete(null)
        }
    } catch (e: Exception) {
        // 请求异常
        e.printStackTrace()
        deferredResult.complete(null)
    } finally {
        // The entry is removed whether execute returned or threw.
        OkWrapper.requestCache.remove(request.tag())
    }
    //如果协程已经被cancel了，这里的代码就不会执行 ~_~
    return deferredResult.await()?.data
}
