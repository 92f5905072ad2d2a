/*
 * Posts a customer id and article id as a JSON body to the article/collect/add endpoint and waits
 * for the reply inside a suspend function. The OkHttp call is built with the request's tag, kept
 * in OkWrapper.requestCache while it runs, and removed again in finally. Its outcome goes to a
 * CompletableDeferred: a parsed HttpResult when the response is successful and has a body, and
 * null when the response is unsuccessful or any Exception is thrown.
 */
package app.vm.coroutine

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garvefen.common.bean.HttpResult
import java.io.File
import com.garvefen.common.androidktx.okhttp.OkWrapper
import com.garvefen.common.androidktx.okhttp.http
import com.garvefen.common.androidktx.core.toJson
import kotlinx.coroutines.CompletableDeferred

suspend fun addArticleCollect(customerId: Long, articleId: Long) {
    val apiRequest = "article/collect/add".http()
    // Both ids go into one JSON body under the keys customer_id and article_id.
    val params = mapOf(
        "customer_id" to customerId,
        "article_id" to articleId,
    ).toJson()
    val request = apiRequest.buildPostRequest(params)
        .newBuilder()
        .tag(apiRequest.tag())
        .build()
    val call = OkWrapper.okHttpClient.newCall(request)
    // The tag links the call in OkWrapper.requestCache so it can be found and cancelled; finally always
    // unregisters it.
    OkWrapper.requestCache[apiRequest.tag()] = call
    val deferred = CompletableDeferred<HttpResult<Any>?>()
    // Drop and cancel the pending call when the result is cancelled
    deferred.invokeOnCompletion {
        if (deferred.isCancelled) {
            OkWrapper.requestCache.remove(apiRequest.tag())
            call.cancel()
        }
    }
    try {
        // execute runs the request synchronously, so this coroutine's thread is held until the
        // server replies or the call fails.
        val response = call.execute()
        if (response.isSuccessful && response.body != null) {
            if (HttpResult::class.java == String::class.java) {
                deferred.complete(response.body!!.string() as HttpResult<Any>?)
            } else if (HttpResult::class.java == File::class.java) {
                val file = File(apiRequest.savePath!!)
                if (!file.exists()) file.createNewFile()
                response.body!!.byteStream().copyTo(file.outputStream())
                deferred.complete(file as HttpResult<Any>?)
            } else {
                // Gson needs the TypeToken subclass to keep the generic HttpResult<Any> type that
                // erasure would otherwise drop.
                val body = response.body!!.string()
                deferred.complete(
                    Gson().fromJson<HttpResult<Any>>(
                        body,
                        ArticleCollectAddType().type
                    )
                )
            }
        } else {
            response.close()
            deferred.complete(null)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        deferred.complete(null)
    } finally {
        OkWrapper.requestCache.remove(apiRequest.tag())
    }
    deferred.await()?.data
}

class ArticleCollectAddType : TypeToken<HttpResult<Any>>() {}
