/*
 * Fetches one article by posting its id and the customer id to "article/detail", returning the
 * parsed data or null on any failure. load registers the OkHttp call in OkWrapper.requestCache
 * under the action's tag, executes it synchronously, parses the body into HttpResult<Article> and
 * passes it through a CompletableDeferred. It then removes the cache entry in finally, so the tag
 * is held only while the call runs.
 */
package app.vm.coroutine

import com.garvefen.common.androidktx.okhttp.OkWrapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garvefen.common.bean.Article
import com.garvefen.common.bean.HttpResult
import kotlinx.coroutines.CompletableDeferred
import java.io.File
import java.io.FileOutputStream
import com.garvefen.common.androidktx.okhttp.http

class ArticleDetailLoader(private val articleId: Long, private val customerId: Long) {

    suspend fun load(): Article? {
        val action = "article/detail".http()
        action.params(*arrayOf("id" to articleId, "customer_id" to customerId))

        val request = action.buildPostRequest().newBuilder().tag(action.tag()).build()
        val client = OkWrapper.okHttpClient

        val call = client.newCall(request)
        // track the call by tag so it can be cancelled
        OkWrapper.requestCache[action.tag()] = call

        val deferredResponse: CompletableDeferred<HttpResult<Article>?> = CompletableDeferred()
        // If the deferred ends cancelled, the handler also drops the tag and aborts the OkHttp
        // call.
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
                        deferredResponse.complete(response.body!!.string() as HttpResult<Article>)
                    }
                    File::class.java -> {
                        val file = File(action.savePath!!)
                        if (!file.exists()) file.createNewFile()
                        val body = response.body!!
                        body.byteStream().copyTo(FileOutputStream(file))
                        deferredResponse.complete(file as HttpResult<Article>)
                    }
                    else -> {
                        // The TypeToken subclass keeps the generic Article argument, so Gson
                        // builds Article objects for data instead of maps.
                        val gsonResponse = Gson().fromJson<HttpResult<Article>>(response.body!!.string(), object : TypeToken<HttpResult<Article>>(){}.type)
                        deferredResponse.complete(gsonResponse)
                    }
                }
            } else {
                response.close()
                deferredResponse.complete(null)
            }
        } catch (e: Exception) {
            // Network and parse exceptions are printed and turned into a null result rather than
            // thrown.
            e.printStackTrace()
            deferredResponse.complete(null)
        } finally {
            OkWrapper.requestCache.remove(action.tag())
        }
        // Null when the request failed or the parsed result has no data.
        return deferredResponse.await()?.data
    }
}
