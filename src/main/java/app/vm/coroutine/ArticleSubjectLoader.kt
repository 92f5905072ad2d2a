/*
 * Fetches the subject word list with a blocking POST to "subject/word/show" and returns the data
 * field of the decoded HttpResult, or null. The Call sits in OkWrapper.requestCache under the
 * request's tag while it runs. A CompletableDeferred carries the outcome from the try block to the
 * return.
 */
package app.vm.coroutine

import com.garvefen.common.androidktx.okhttp.RequestWrapper
import com.garvefen.common.androidktx.okhttp.OkWrapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garvefen.common.bean.HttpResult
import com.garvefen.common.bean.Subject
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CompletableDeferred
import com.garvefen.common.androidktx.okhttp.http

/**
 * @brief 主题词列表加载器
 */
class ArticleSubjectLoader {
    suspend fun load(): List<Subject>? {
        val request = "subject/word/show".http()
        // 给请求打上标记，并按标记登记 Call，便于取消
        val httpRequest = request.buildPostRequest().newBuilder().tag(request.tag()).build()
        val call = OkWrapper.okHttpClient.newCall(httpRequest)
        // The Call is registered before execute so the running Call can be found by tag; finally
        // removes it on every path.
        OkWrapper.requestCache[request.tag()] = call

        val deferred = CompletableDeferred<HttpResult<List<Subject>>?>()
        deferred.invokeOnCompletion {
            if (deferred.isCancelled) {
                OkWrapper.requestCache.remove(request.tag())
                call.cancel()
            }
        }

        try {
            val response = call.execute()
            val responseBody = response.body
            // A non-2xx status or a missing body closes the response to release the connection and
            // yields null.
            if (!response.isSuccessful || responseBody == null) {
                response.close()
                deferred.complete(null)
            } else if (HttpResult::class.java == String::class.java) {
                // 按结果类型分别处理响应体
                deferred.complete(responseBody.string() as HttpResult<List<Subject>>?)
            } else if (HttpResult::class.java == File::class.java) {
                val file = File(request.savePath!!)
                if (!file.exists()) {
                    file.createNewFile()
                }
                responseBody.byteStream().copyTo(FileOutputStream(file))
                deferred.complete(file as HttpResult<List<Subject>>)
            } else {
                val json = responseBody.string()
                // The anonymous TypeToken keeps List<Subject> at runtime so Gson builds Subject
                // elements.
                deferred.complete(Gson().fromJson(json, object : TypeToken<HttpResult<List<Subject>>?>() {}.type))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            deferred.complete(null)
        } finally {
            OkWrapper.requestCache.remove(request.tag())
        }
        // The deferred is completed on every path above, so await returns without waiting.
        return deferred.await()?.data
    }
}
