/*
 * Fetches the article banner list with a blocking GET on the shared OkHttp client and returns its
 * data, or null on any failure. While the call runs, it sits in the wrapper's request cache under
 * the request tag. The finally block removes that entry whatever the outcome, and a deferred
 * carries the parsed result to the return.
 */
package app.vm.coroutine

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garvefen.common.bean.ArticleBanner
import com.garvefen.common.bean.HttpResult
import com.garvefen.common.androidktx.okhttp.OkWrapper
import com.garvefen.common.androidktx.okhttp.http
import kotlinx.coroutines.CompletableDeferred
import java.io.File
import java.io.FileOutputStream

object ArticleBannerCoroutine {


    /**
     * Keeps the full generic type so Gson builds the list elements as ArticleBanner.
     */
    class ArticleBannerType :
        TypeToken<HttpResult<List<ArticleBanner>>>()

    suspend fun getArticleBanner():
            List<ArticleBanner>? {
        val request = "article/banner".http()
        // The built request carries the wrapper's tag so the call can be found and cancelled later
        val httpRequest = request.buildGetRequest()
            .newBuilder()
            .tag(request.tag())
            .build()
        val call = OkWrapper.okHttpClient.newCall(httpRequest)
        OkWrapper.requestCache[request.tag()] = call
        val deferred = CompletableDeferred<HttpResult<List<ArticleBanner>>?>()
        /**
         * Only a cancelled deferred triggers this; it drops the cache entry and cancels the call.
         */
        deferred.invokeOnCompletion {
            if (deferred.isCancelled) {
                OkWrapper.requestCache.remove(request.tag())
                call.cancel()
            }
        }
        try {
            // Blocks the calling thread until the response arrives, and no dispatcher switch
            // happens in this function.
            val response = call.execute()
            if (response.isSuccessful && response.body != null) {
                if (HttpResult::class.java == String::class.java as Class<*>) {
                    deferred.complete(
                        response.body!!.string() as HttpResult<List<ArticleBanner>>
                    )
                } else if (HttpResult::class.java == File::class.java as Class<*>) {
                    val f = File(request.savePath!!)
                    if (!f.exists()) {
                        f.createNewFile()
                    }
                    response.body!!.byteStream().copyTo(FileOutputStream(f))
                    deferred.complete(f as HttpResult<List<ArticleBanner>>)
                } else {
                    val json = response.body!!.string()
                    val result = Gson().fromJson<HttpResult<List<ArticleBanner>>>(
                        json, ArticleBannerType().type
                    )
                    deferred.complete(result)
                }
            } else {
                // A non-2xx status or a missing body closes the response and yields null.
                response.close()
                deferred.complete(null)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            deferred.complete(null)
        } finally {
            OkWrapper.requestCache.remove(request.tag())
        }
        /**
         * Every path that reaches this line has completed the deferred, so await returns without
         * suspending.
         */
        val result = deferred.await()

        /**
         * Null means either a failed request or a result whose data is null.
         */
        return result?.data
    }
}
