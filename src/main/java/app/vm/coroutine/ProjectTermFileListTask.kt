/*
 * Fetches the term files of one project by POSTing a JSON body holding the project id to
 * "project/term/file/list/customer". The OkHttp call blocks inside the suspend function. While it
 * runs, the call sits in OkWrapper.requestCache under the request tag so it can be cancelled, and
 * finally removes it whatever the outcome. Gson parses the reply into an HttpResult holding a list
 * of ProjectBean.ProjectTermFileBean, which is handed on through a CompletableDeferred. Callers
 * always get a list: a failed request, an exception or missing data all give an empty mutable
 * list.
 */
package app.vm.coroutine

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garvefen.common.androidktx.core.toJson
import com.garvefen.common.bean.HttpResult
import com.garvefen.common.bean.ProjectBean
import com.garvefen.common.androidktx.okhttp.OkWrapper
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CompletableDeferred
import com.garvefen.common.androidktx.okhttp.http

class ProjectTermFileListTask(val projectId: Long) {
    suspend fun run(): List<ProjectBean.ProjectTermFileBean> {
        val api = "project/term/file/list/customer".http()
        // The id travels in a JSON body here, whereas ArticleAddReadTask passes it through
        // api.params.
        val json = mapOf(Pair("id", projectId)).toJson()
        val builtRequest = api.buildPostRequest(json)
        // Tag the request so the running call can be found and cancelled
        val taggedRequest = builtRequest.newBuilder().tag(api.tag()).build()
        val call = OkWrapper.okHttpClient.newCall(taggedRequest)
        OkWrapper.requestCache[api.tag()] = call
        val deferred = CompletableDeferred<HttpResult<List<ProjectBean.ProjectTermFileBean>>?>()
        // Cancel the HTTP call when the waiting coroutine is cancelled
        val cancelHandler = { e: Throwable? -> if (deferred.isCancelled) { OkWrapper.requestCache.remove(api.tag()); call.cancel() } }
        deferred.invokeOnCompletion(cancelHandler)

        try {
            val response = call.execute()
            if (response.isSuccessful && response.body != null) {
                if (HttpResult::class.java == String::class.java) {
                    deferred.complete(response.body!!.string() as HttpResult<List<ProjectBean.ProjectTermFileBean>>)
                } else if (HttpResult::class.java == File::class.java) {
                    val file = File(api.savePath!!)
                    if (!file.exists()) {
                        file.createNewFile()
                    }
                    response.body!!.byteStream().copyTo(FileOutputStream(file))
                    deferred.complete(file as HttpResult<List<ProjectBean.ProjectTermFileBean>>)
                } else {
                    val body = response.body!!.string()
                    deferred.complete(Gson().fromJson(body, object : TypeToken<HttpResult<List<ProjectBean.ProjectTermFileBean>>>() {}.type))
                }
            } else {
                response.close()
                deferred.complete(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception is printed and turned into a null result instead of being rethrown.
            // This includes the IOException that OkHttp raises when a call is cancelled.
            deferred.complete(null)
        } finally {
            OkWrapper.requestCache.remove(api.tag())
        }

        val httpResult = deferred.await()
        var data: List<ProjectBean.ProjectTermFileBean>? = null
        if (httpResult != null) {
            data = httpResult.data
        }
        // This check covers both a null HttpResult and an HttpResult whose data is null, so the
        // return value is never null.
        if (data == null) {
            data = mutableListOf<ProjectBean.ProjectTermFileBean>()
        }
        return data
    }
}
