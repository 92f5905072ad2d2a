/*
 * Reports a WeChat order callback by POSTing type, transaction_id and order_num to "wx/order/cb"
 * and returns the WxPayDataBean found in the data field of the response envelope. The parameters
 * are converted with toJson to form the request body. The call is then tagged, executed
 * synchronously on OkWrapper's client and kept in OkWrapper.requestCache under that tag until the
 * finally block. Success, HTTP failure and exceptions all complete a CompletableDeferred, which is
 * awaited for the return value.
 */
package app.member.coroutine

import com.garvefen.common.androidktx.okhttp.http
import com.garvefen.common.androidktx.okhttp.OkWrapper
import com.garvefen.common.androidktx.core.toJson
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garvefen.common.bean.HttpResult
import com.garvefen.common.bean.WxPayDataBean
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CompletableDeferred

suspend fun getWxOrderCb(type: Int, transaction_id: String, order_num: String): WxPayDataBean? {
    // The map keys become the body's field names, so they must match what the endpoint expects,
    // snake_case included.
    val params = mapOf(
        "type" to type,
        "transaction_id" to transaction_id,
        "order_num" to order_num
    )
    val apiRequest = "wx/order/cb".http()
    val request = apiRequest.buildPostRequest(params.toJson())
    // The request tag and the requestCache key are the same value, which ties this call to its
    // cache entry.
    val taggedRequest = request.newBuilder().tag(apiRequest.tag()).build()
    val call = OkWrapper.okHttpClient.newCall(taggedRequest)
    // The call is registered under its tag before execute(), so it can be found in
    // OkWrapper.requestCache while it is in flight.
    OkWrapper.requestCache.put(apiRequest.tag(), call)
    val deferred = CompletableDeferred<HttpResult<WxPayDataBean>?>()
    // Drop the pending call when the caller cancels
    deferred.invokeOnCompletion {
        if (deferred.isCancelled) {
            OkWrapper.requestCache.remove(apiRequest.tag())
            call.cancel()
        }
    }
    try {
        // execute() blocks the calling thread until the server responds.
        val response = call.execute()
        // Any non-2xx status or a missing body gives null.
        if (response.isSuccessful && response.body != null) {
            // Only the JSON branch applies to this result type
            if (HttpResult::class.java == String::class.java) {
                deferred.complete(response.body!!.string() as HttpResult<WxPayDataBean>)
            } else if (HttpResult::class.java == File::class.java) {
                val file = File(apiRequest.savePath!!)
                if (!file.exists()) {
                    file.createNewFile()
                }
                response.body!!.byteStream().copyTo(FileOutputStream(file))
                deferred.complete(file as HttpResult<WxPayDataBean>)
            } else {
                // The TypeToken keeps WxPayDataBean as the generic argument, so Gson builds data
                // with that type.
                val json = response.body!!.string()
                deferred.complete(
                    Gson().fromJson<HttpResult<WxPayDataBean>>(
                        json,
                        object : TypeToken<HttpResult<WxPayDataBean>>() {}.type
                    )
                )
            }
        } else {
            response.close()
            deferred.complete(null)
        }
    } catch (e: Exception) {
        // Exceptions are logged and become null, so callers cannot tell a failure apart from empty
        // data.
        e.printStackTrace()
        deferred.complete(null)
    } finally {
        OkWrapper.requestCache.remove(apiRequest.tag())
    }
    val result = deferred.await()
    // Null comes back for any failure and also when the envelope's data is null.
    return result?.data
}
