/*
 * Searches articles by a keyword through a POST to "article/search" and returns the matching list,
 * or null. While it runs, the call is kept in OkWrapper.requestCache under the action's tag. It is
 * executed on the calling thread, parsed by Gson into HttpResult<List<Article>>, and delivered
 * through a CompletableDeferred that each handled path completes before it is awaited.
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

class ArticleSearchLoader(private val word: String) {

    suspend fun load(): List<Article>? {
        val action = "article/search".http()
        // The keyword is the single name-value pair spread into params.
        action.params(*arrayOf("word" to word))

        val request = action.buildPostRequest().newBuilder().tag(action.tag()).build()
        val client = OkWrapper.okHttpClient

        val call = client.newCall(request)
        // track the call by tag so it can be cancelled
        OkWrapper.requestCache[action.tag()] = call

        val deferredResponse: CompletableDeferred<HttpResult<List<Article>>?> = CompletableDeferred()
        deferredResponse.invokeOnCompletion {
            if (deferredResponse.isCancelled) {
                OkWrapper.requestCache.remove(action.tag())
                call.cancel()
            }
        }

        try {
            // execute blocks until the server answers or an IOException is thrown, which the catch
            // below turns into null.
            val response = call.execute()
            if (response.isSuccessful && response.body != null) {
                when (HttpResult::class.java as Class<*>) {
                    String::class.java -> {
                        deferredResponse.complete(response.body!!.string() as HttpResult<List<Article>>)
                    }
                    File::class.java -> {
                        val file = File(action.savePath!!)
                        if (!file.exists()) file.createNewFile()
                        val body = response.body!!
                        body.byteStream().copyTo(FileOutputStream(file))
                        deferredResponse.complete(file as HttpResult<List<Article>>)
                    }
                    else -> {
                        val gsonResponse = Gson().fromJson<HttpResult<List<Article>>>(response.body!!.string(), object : TypeToken<HttpResult<List<Article>>>(){}.type)
                        deferredResponse.complete(gsonResponse)
                    }
                }
            } else {
                // Unsuccessful status or absent body: the response is closed to free its
                // connection and null is returned.
                response.close()
                deferredResponse.complete(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            deferredResponse.complete(null)
        } finally {
            OkWrapper.requestCache.remove(action.tag())
        }
        // An empty JSON array in data gives an empty list, while failures give null.
        return deferredResponse.await()?.data
    }
}
