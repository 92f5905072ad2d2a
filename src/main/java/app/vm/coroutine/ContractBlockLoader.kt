/*
 * Sends a block request for one friend by posting a JSON body to "contract/block" and returns the
 * string data of the reply, or null. The body is JSON built from a one-entry map rather than from
 * params. The call is registered in OkWrapper.requestCache under the action tag, run synchronously
 * and parsed into HttpResult<String>. It is unregistered in finally whatever the outcome.
 */
package app.vm.coroutine

import com.garvefen.common.androidktx.okhttp.RequestWrapper
import com.garvefen.common.androidktx.okhttp.OkWrapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garvefen.common.bean.HttpResult
import kotlinx.coroutines.CompletableDeferred
import java.io.File
import java.io.FileOutputStream
import com.garvefen.common.androidktx.okhttp.http

class ContractBlockLoader(private val friendId: String) {

    suspend fun load(): String? {
        val action = "contract/block".http()
        // For friendId "42" this yields {"friend_id":"42"}, with the id always written as a JSON
        // string.
        val json = Gson().toJson(mapOf("friend_id" to friendId))

        // The tag is set on the request so the same key identifies the call in OkWrapper.requestCache.
        val request = action.buildPostRequest(json).newBuilder().tag(action.tag()).build()

        val client = OkWrapper.okHttpClient

        val call = client.newCall(request)
        // track the call by tag so it can be cancelled
        OkWrapper.requestCache[action.tag()] = call

        val deferredResponse: CompletableDeferred<HttpResult<String>?> = CompletableDeferred()
        // Runs when the deferred finishes; only a cancelled deferred triggers removal of the tag
        // and cancellation of the call.
        deferredResponse.invokeOnCompletion {
            if (deferredResponse.isCancelled) {
                OkWrapper.requestCache.remove(action.tag())
                call.cancel()
            }
        }

        try {
            val response = call.execute()
            if (response.isSuccessful && response.body != null) {
                when (HttpResult::class.java as Class<*>) {
                    String::class.java -> {
                        deferredResponse.complete(response.body!!.string() as HttpResult<String>)
                    }
                    File::class.java -> {
                        val file = File(action.savePath!!)
                        if (!file.exists()) file.createNewFile()
                        val resBody = response.body!!
                        resBody.byteStream().copyTo(FileOutputStream(file))
                        deferredResponse.complete(file as HttpResult<String>)
                    }
                    else -> {
                        // TypeToken preserves the String type argument for Gson, so data is read
                        // as a string.
                        val gsonResponse = Gson().fromJson<HttpResult<String>>(response.body!!.string(), object : TypeToken<HttpResult<String>>(){}.type)
                        deferredResponse.complete(gsonResponse)
                    }
                }
            } else {
                response.close()
                deferredResponse.complete(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            deferredResponse.complete(null)
        } finally {
            // Runs after success, failure or exception alike, so no finished call stays in the
            // cache.
            OkWrapper.requestCache.remove(action.tag())
        }
        return deferredResponse.await()?.data
    }
}
