/*
 * Sends a POST to "article/add-read" with the article id and waits for the reply on the calling
 * coroutine. While the OkHttp call runs, it is kept in OkWrapper.requestCache under the request's
 * tag so other code can find and cancel it. The finally block removes it whatever the outcome. A
 * CompletableDeferred carries the parsed HttpResult, or null when the response fails or an
 * exception is thrown. run returns nothing to its caller.
 */
package app.vm.coroutine

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garvefen.common.bean.HttpResult
import com.garvefen.common.androidktx.okhttp.OkWrapper
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CompletableDeferred
import com.garvefen.common.androidktx.okhttp.http

class ArticleAddReadTask(val articleId: Long) {
    suspend fun run() {
        val api = "article/add-read".http()
        api.params(Pair("id", articleId))
        val builtRequest = api.buildPostRequest()
        // Tag the request so the running call can be found and cancelled
        val taggedRequest = builtRequest.newBuilder().tag(api.tag()).build()
        val call = OkWrapper.okHttpClient.newCall(taggedRequest)
        OkWrapper.requestCache[api.tag()] = call
        val deferred = CompletableDeferred<HttpResult<Any>?>()
        // Cancel the HTTP call when the waiting coroutine is cancelled
        val cancelHandler = { e: Throwable? -> if (deferred.isCancelled) { OkWrapper.requestCache.remove(api.tag()); call.cancel() } }
        deferred.invokeOnCompletion(cancelHandler)

        try {
            // execute is synchronous, so the coroutine's thread is held for the whole request.
            val response = call.execute()
            if (response.isSuccessful && response.body != null) {
                if (HttpResult::class.java == String::class.java) {
                    deferred.complete(response.body!!.string() as HttpResult<Any>)
                } else if (HttpResult::class.java == File::class.java) {
                    val file = File(api.savePath!!)
                    if (!file.exists()) {
                        file.createNewFile()
                    }
                    response.body!!.byteStream().copyTo(FileOutputStream(file))
                    deferred.complete(file as HttpResult<Any>)
                } else {
                    val body = response.body!!.string()
                    // The anonymous TypeToken subclass keeps the full generic type HttpResult<Any>
                    // available to Gson at runtime.
                    deferred.complete(Gson().fromJson(body, object : TypeToken<HttpResult<Any>>() {}.type))
                }
            } else {
                // Closing the unread body releases the connection before the deferred completes
                // with null.
                response.close()
                deferred.complete(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            deferred.complete(null)
        } finally {
            OkWrapper.requestCache.remove(api.tag())
        }

        val messageData = deferred.await()
        if (messageData != null) {
            messageData.data
        }
    }
}
