/*
 * Posts customer_id to article/collect/list/ through the shared OkHttp client, parses the JSON
 * reply with Gson into HttpResult<List<Article>> and returns its data. While the call runs, it
 * sits in OkWrapper.requestCache under the request tag, and the finally block removes it. A
 * CompletableDeferred carries the result, and CollectCancelHandler on it cancels the call only
 * when the deferred ends cancelled.
 */
package app.vm.coroutine

import com.garvefen.common.androidktx.okhttp.RequestWrapper
import com.garvefen.common.androidktx.okhttp.OkWrapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garvefen.common.bean.Article
import com.garvefen.common.bean.HttpResult
import java.io.File
import kotlinx.coroutines.CompletableDeferred
import okhttp3.Call
import com.garvefen.common.androidktx.okhttp.http

class MySaveDataFetch(private val customerId: Long) {

    suspend fun fetch(): List<Article>? {
        val apiRequest = "article/collect/list/".http().apply {
            params("customer_id" to customerId)
        }
        val request = apiRequest.buildPostRequest()
        // tag the request so the running call can be found and cancelled
        val call = OkWrapper.okHttpClient.newCall(request.newBuilder().tag(apiRequest.tag()).build())
        OkWrapper.requestCache[apiRequest.tag()] = call

        val deferred = CompletableDeferred<HttpResult<List<Article>>?>()

        // Registered before execute so that cancelling the deferred can reach the call; the
        // handler ignores normal completion.
        deferred.invokeOnCompletion(CollectCancelHandler(deferred, apiRequest, call))
        try {

            // execute blocks the calling thread until the response arrives; network errors land in
            // the catch and yield null.
            val res = call.execute()
            res.body?.let {
                if (res.isSuccessful) {
                    if (HttpResult::class.java == String::class.java) {
                        deferred.complete(it.string() as HttpResult<List<Article>>)
                    } else if (HttpResult::class.java == File::class.java) {
                        File(apiRequest.savePath!!).apply {
                            if (!exists())
                                createNewFile()
                        }.also { file ->
                            it.byteStream().copyTo(file.outputStream())
                            deferred.complete(file as HttpResult<List<Article>>)
                        }
                    } else {
                        // ArticleListType keeps the full generic type at runtime, which Gson needs
                        // to build the nested Article list.
                        deferred.complete(Gson().fromJson(it.string(), ArticleListType().type))
                    }
                } else {
                    // A non-success status closes the response to free its connection and gives
                    // the caller null.
                    res.close()
                    deferred.complete(null)
                }
            } ?: deferred.complete(null)
        } catch (e: Exception) {
            e.printStackTrace()
            deferred.complete(null)
        } finally {
            OkWrapper.requestCache.remove(apiRequest.tag())
        }
        // Every path above has already completed the deferred, so await returns at once; a null
        // result maps to a null list.
        return deferred.await()?.data
    }

    class CollectCancelHandler(
        private val deferred: CompletableDeferred<HttpResult<List<Article>>?>,
        private val apiRequest: RequestWrapper,
        private val call: Call
    ) : (Throwable?) -> Unit {
        override fun invoke(cause: Throwable?) {
            if (deferred.isCancelled) {
                OkWrapper.requestCache.remove(apiRequest.tag())
                call.cancel()
            }
        }
    }

    internal class ArticleListType : TypeToken<HttpResult<List<Article>>>()
}
