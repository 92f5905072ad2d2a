/*
 * Fetches the location tree by posting to "location/tree" through the shared OkHttp client and
 * returns its data list. While the call runs it is kept in OkWrapper.requestCache under the
 * request tag, and the finally block removes it. A CompletableDeferred carries the parsed
 * HttpResult. If that deferred is cancelled, its handler removes the cache entry and cancels the
 * call. Transport errors, parse errors and non-2xx responses all complete it with null, which the
 * caller sees as an empty list.
 */
package app.vm.coroutine

import com.garvefen.common.androidktx.okhttp.OkWrapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garvefen.common.bean.AllListData
import com.garvefen.common.bean.HttpResult
import kotlinx.coroutines.CompletableDeferred
import okhttp3.Response
import java.io.File
import java.util.ArrayList
import com.garvefen.common.androidktx.okhttp.http

suspend fun getlocationTree(): ArrayList<AllListData> {
    val request = "location/tree".http()
    // The request carries its tag so the call can be found and cancelled through OkWrapper
    val call = OkWrapper.okHttpClient.newCall(
        request.buildPostRequest().newBuilder().tag(request.tag()).build()
    )
    OkWrapper.requestCache[request.tag()] = call
    val deferred = CompletableDeferred<HttpResult<java.util.ArrayList<AllListData>>?>()
    deferred.invokeOnCompletion {
        if (deferred.isCancelled) {
            OkWrapper.requestCache.remove(request.tag())
            call.cancel()
        }
    }

    try {
        // execute runs synchronously, so this suspend function blocks whatever thread the calling
        // coroutine uses until the response arrives.
        val response: Response = call.execute()
        if (response.isSuccessful && response.body != null) {
            if (HttpResult::class.java == String::class.java) {
                @Suppress("UNCHECKED_CAST")
                deferred.complete(
                    response.body!!.string() as HttpResult<java.util.ArrayList<AllListData>>
                )
            } else if (HttpResult::class.java == File::class.java) {
                val file = File(request.savePath!!)
                if (!file.exists()) file.createNewFile()
                response.body!!.byteStream().copyTo(file.outputStream())
                @Suppress("UNCHECKED_CAST")
                deferred.complete(
                    file as HttpResult<java.util.ArrayList<AllListData>>
                )
            } else {
                // The anonymous TypeToken keeps the generic element type, so Gson builds
                // AllListData items rather than raw maps.
                deferred.complete(
                    Gson().fromJson(response.body!!.string(), object : TypeToken<HttpResult<java.util.ArrayList<AllListData>>?>() {}.type)
                )
            }
        } else {
            // Closing the unread response frees its connection.
            response.close()
            deferred.complete(null)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        deferred.complete(null)
    } finally {
        OkWrapper.requestCache.remove(request.tag())
    }
    // A null result or a null data field both yield an empty list.
    return deferred.await()?.data ?: arrayListOf()
}
