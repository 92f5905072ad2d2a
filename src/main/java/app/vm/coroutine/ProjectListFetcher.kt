/*
 * Posts to the project/list endpoint and returns the parsed project entries. The call is stored in
 * OkWrapper.requestCache under the request tag while it runs. It is executed synchronously, and
 * its outcome, a parsed result or null, completes a CompletableDeferred. A handler on that
 * deferred cancels the call only if the deferred was cancelled. The cache entry is removed once
 * execution ends, and the awaited result is reduced to its data.
 */
package app.vm.coroutine

import com.garvefen.common.androidktx.okhttp.RequestWrapper
import com.garvefen.common.androidktx.okhttp.OkWrapper
import com.google.gson.Gson
import com.garvefen.common.bean.HttpResult
import com.garvefen.common.bean.ProjectBean
import kotlinx.coroutines.CompletableDeferred
import java.io.File
import com.garvefen.common.androidktx.okhttp.http

class ProjectListFetcher {
    suspend fun fetch():List<ProjectBean.DataBean>? {
        val apiRequest = "project/list".http()
        // Tag the request so the pending call can be found and cancelled later
        val request = apiRequest.buildPostRequest().newBuilder().tag(apiRequest.tag()).build()
        var call = OkWrapper.okHttpClient.newCall(request)
        // Registered before execution so that other code holding the tag can look up and cancel
        // the running call.
        OkWrapper.requestCache[apiRequest.tag()] = call

        val deferred = CompletableDeferred<HttpResult<List<ProjectBean.DataBean>>?>()
        deferred.invokeOnCompletion(ProjectListCancelHandler(deferred, apiRequest, call))

        try {
            val response = call.execute()
            if (response.isSuccessful && response.body != null) {
                val resultType: Class<*> = HttpResult::class.java
                deferred.complete(when (resultType) {
                    String::class.java -> response.body!!.string() as HttpResult<List<ProjectBean.DataBean>>
                    File::class.java -> {
                        val file = File(apiRequest.savePath!!)
                        if (!file.exists()) {
                            file.createNewFile()
                        }
                        response.body!!.byteStream().copyTo(file.outputStream())
                        file as HttpResult<List<ProjectBean.DataBean>>?
                    }
                    else -> {
                        // The TypeToken keeps the generic list element type that a plain class
                        // token would lose.
                        Gson().fromJson<HttpResult<List<ProjectBean.DataBean>>>(response.body!!.string(), ProjectListType().type)
                    }
                })
            } else {
                // Closing releases the connection when the body is not read.
                response.close()
                deferred.complete(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            deferred.complete(null)
        } finally {
            // Runs on success, failure and exception alike, so no stale call stays cached.
            OkWrapper.requestCache.remove(apiRequest.tag())
        }

        val result = deferred.await()
        // Returns null both when the request failed and when the response carries no data.
        return result?.data
    }
}
