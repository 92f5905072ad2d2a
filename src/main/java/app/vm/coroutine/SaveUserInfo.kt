/*
 * Posts the given customer fields to "customer/save-customer-info" and returns the parsed
 * HttpResult. It runs the same tagged call through OkWrapper.requestCache and uses a
 * CompletableDeferred with a cancellation hook, like the other request helpers. After the deferred
 * resolves, a server reply that is not a success is converted to null.
 */
package app.vm.coroutine

import com.garvefen.common.androidktx.okhttp.OkWrapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garvefen.common.bean.HttpResult
import kotlinx.coroutines.CompletableDeferred
import okhttp3.Response
import java.io.File
import com.garvefen.common.androidktx.okhttp.http

/**
 * Returns null both when the call fails and when the server answers with a non-success result; in
 * the second case the server message is kept in AppSession.refreshData.errMsg.
 */
suspend fun saveUserInfo(data: Map<String, Any>): HttpResult<Any>? {
    val request = "customer/save-customer-info".http()
    // The map is handed to request.params and also serialized by Gson as the JSON body, so both
    // carry the same keys.
    request.params(data)
    val body = Gson().toJson(data)
    // The request carries its tag so the call can be found and cancelled through OkWrapper
    val call = OkWrapper.okHttpClient.newCall(
        request.buildPostRequest(
            body
        ).newBuilder().tag(request.tag()).build()
    )
    OkWrapper.requestCache[request.tag()] = call
    val deferred = CompletableDeferred<HttpResult<Any>?>()
    // This cleanup runs only if the deferred is cancelled, and it also cancels the in-flight call.
    deferred.invokeOnCompletion {
        if (deferred.isCancelled) {
            OkWrapper.requestCache.remove(request.tag())
            call.cancel()
        }
    }

    try {
        val response: Response = call.execute()
        if (response.isSuccessful && response.body != null) {
            if (HttpResult::class.java == String::class.java) {
                @Suppress("UNCHECKED_CAST")
                deferred.complete(
                    response.body!!.string() as HttpResult<Any>
                )
            } else if (HttpResult::class.java == File::class.java) {
                val file = File(request.savePath!!)
                if (!file.exists()) file.createNewFile()
                response.body!!.byteStream().copyTo(file.outputStream())
                @Suppress("UNCHECKED_CAST")
                deferred.complete(
                    file as HttpResult<Any>
                )
            } else {
                deferred.complete(
                    Gson().fromJson(response.body!!.string(), object : TypeToken<HttpResult<Any>?>() {}.type)
                )
            }
        } else {
            response.close()
            deferred.complete(null)
        }
    } catch (e: Exception) {
        // Exceptions are logged and mapped to null, so callers cannot tell a network failure from
        // a rejected save.
        e.printStackTrace()
        deferred.complete(null)
    } finally {
        OkWrapper.requestCache.remove(request.tag())
    }
    val data2 = deferred.await()
    // For example, a reply whose isSuccess is false with msg "name required" stores that text in
    // errMsg before returning null.
    if (data2 != null && data2.isSuccess().not()) {
        AppSession.refreshData.errMsg = data2.msg
        return null
    }
    // With data typed Any, Gson fills it with generic structures such as maps, lists and doubles.
    return data2
}
