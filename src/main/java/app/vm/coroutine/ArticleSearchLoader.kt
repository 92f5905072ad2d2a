package app.vm.coroutine

import app.net.request.CallManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.just.agentweb.LogUtils
import com.garvefen.common.bean.Article
import com.garvefen.common.bean.HttpResult
import kotlinx.coroutines.CompletableDeferred
import java.io.File
import java.io.FileOutputStream

/**
 * Searches articles by word; returns null instead of an empty list when the request or parsing
 * fails.
 */
class ArticleSearchLoader(private val word: String) {

    suspend fun load(): List<Article>? {
        val action = LogUtils.W0("article/search", null, null, false, 7)
        action.params(arrayOf("word" to word))

        val request = action.buildRequest().newBuilder().tag(action.tag).build()
        val client = CallManager.client

        val call = client.newCall(request)
        // track the call by tag so it can be cancelled
        CallManager.calls[action.tag] = call

        val deferredResponse: CompletableDeferred<HttpResult<List<Article>>?> = LogUtils.b(null, 1)
        // Drops the tracked call and cancels it only if the deferred is cancelled, not when it
        // completes normally.
        deferredResponse.invokeOnCompletion {
            if (deferredResponse.isCancelled) {
                CallManager.calls.remove(action.tag)
                call.cancel()
            }
        }

        try {
            val response = call.execute()
            if (response.isSuccessful && response.body != null) {
                // The String and File branches never match HttpResult, so responses always go
                // through Gson.
                when (HttpResult::class.java as Class<*>) {
                    String::class.java -> {
                        deferredResponse.complete(response.body!!.string() as HttpResult<List<Article>>)
                    }
                    File::class.java -> {
                        val file = File(action.downloadPath)
                        if (!file.exists()) file.createNewFile()
                        val body = response.body!!
                        LogUtils.S(body.byteStream(), FileOutputStream(file), 0, 2)
                        deferredResponse.complete(file as HttpResult<List<Article>>)
                    }
                    else -> {
                        // TypeToken keeps the List<Article> element type, which a plain class
                        // literal would erase.
                        val gsonResponse = Gson().fromJson<HttpResult<List<Article>>>(response.body!!.string(), object : TypeToken<HttpResult<List<Article>>>(){}.type)
                        deferredResponse.complete(gsonResponse)
                    }
                }
            } else {
                deferredResponse.complete(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Exceptions are swallowed and reported as null, the same as a non-2xx response.
            deferredResponse.complete(null)
        } finally {
            CallManager.calls.remove(action.tag)
        }
        return deferredResponse.await()?.data
    }
}
