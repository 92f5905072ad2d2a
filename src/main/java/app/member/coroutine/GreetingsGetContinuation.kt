/*
 * Reads the greetings data with a GET to "greetings/get" and unwraps the data field of the
 * HttpResult that Gson parses from the body. The call runs synchronously on OkWrapper's shared
 * client and is listed in OkWrapper.requestCache under the request tag from creation until the
 * finally block. The result, or null on any failure, goes through a CompletableDeferred that the
 * function awaits before returning.
 */
package app.member.coroutine

import com.garvefen.common.androidktx.okhttp.http
import com.garvefen.common.androidktx.okhttp.OkWrapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garvefen.common.bean.HttpResult
import com.garvefen.healthmgr.bean.GreetingsGetData
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CompletableDeferred

suspend fun getGreetingsGet(): GreetingsGetData? {
    val apiRequest = "greetings/get".http()
    val request = apiRequest.buildGetRequest()
    // The tag added here is the same key used for requestCache, so the in-flight call and its
    // cache entry share one identifier.
    val taggedRequest = request.newBuilder().tag(apiRequest.tag()).build()
    val call = OkWrapper.okHttpClient.newCall(taggedRequest)
    // The call is registered under its tag before execute(), so it can be found in
    // OkWrapper.requestCache while it is in flight.
    OkWrapper.requestCache.put(apiRequest.tag(), call)
    val deferred = CompletableDeferred<HttpResult<GreetingsGetData>?>()
    // Drop the pending call when the caller cancels
    deferred.invokeOnCompletion {
        if (deferred.isCancelled) {
            OkWrapper.requestCache.remove(apiRequest.tag())
            call.cancel()
        }
    }
    try {
        // This is a blocking call, so the caller's thread waits here for the network round trip.
        val response = call.execute()
        // An unsuccessful status or an absent body is reported as null, not thrown.
        if (response.isSuccessful && response.body != null) {
            // Only the JSON branch applies to this result type
            if (HttpResult::class.java == String::class.java) {
                deferred.complete(response.body!!.string() as HttpResult<GreetingsGetData>)
            } else if (HttpResult::class.java == File::class.java) {
                val file = File(apiRequest.savePath!!)
                if (!file.exists()) {
                    file.createNewFile()
                }
                response.body!!.byteStream().copyTo(FileOutputStream(file))
                deferred.complete(file as HttpResult<GreetingsGetData>)
            } else {
                // The anonymous TypeToken subclass keeps GreetingsGetData at runtime so that Gson
                // can type the nested data field.
                val json = response.body!!.string()
                deferred.complete(
                    Gson().fromJson<HttpResult<GreetingsGetData>>(
                        json,
                        object : TypeToken<HttpResult<GreetingsGetData>>() {}.type
                    )
                )
            }
        } else {
            response.close()
            deferred.complete(null)
        }
    } catch (e: Exception) {
        // Network and parsing errors are printed and turned into a null result.
        e.printStackTrace()
        deferred.complete(null)
    } finally {
        OkWrapper.requestCache.remove(apiRequest.tag())
    }
    val result = deferred.await()
    // A null return can mean either a failed request or an envelope without data.
    return result?.data
}
