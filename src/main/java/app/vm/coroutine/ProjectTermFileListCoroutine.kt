/*
 * Loads the term files of a project for the doctor side by posting the project id to
 * project/term/file/list/doctor. The tagged call sits in OkWrapper.requestCache while execute
 * runs, and finally clears that cache entry. A CompletableDeferred receives either the Gson-parsed
 * HttpResult or null. Unlike getCardData, a failure reaches the caller as an empty list rather
 * than null.
 */
package app.vm.coroutine

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garvefen.common.bean.HttpResult
import com.garvefen.common.bean.ProjectBean
import java.io.File
import com.garvefen.common.androidktx.okhttp.OkWrapper
import com.garvefen.common.androidktx.okhttp.http
import com.garvefen.common.androidktx.core.toJson
import kotlinx.coroutines.CompletableDeferred

suspend fun getProjectTermFileListDoctor(projectId: Long): List<ProjectBean.ProjectTermFileBean> {
    val apiRequest = "project/term/file/list/doctor".http()
    // The project id is sent as the only field, under the key id.
    val params = mapOf("id" to projectId).toJson()
    val request = apiRequest.buildPostRequest(params)
        .newBuilder()
        .tag(apiRequest.tag())
        .build()
    val call = OkWrapper.okHttpClient.newCall(request)
    // Registered by tag so other code holding OkWrapper.requestCache can find or cancel it; the finally
    // block always removes it again.
    OkWrapper.requestCache[apiRequest.tag()] = call
    val deferred = CompletableDeferred<HttpResult<List<ProjectBean.ProjectTermFileBean>>?>()
    // Drop and cancel the pending call when the result is cancelled
    deferred.invokeOnCompletion {
        if (deferred.isCancelled) {
            OkWrapper.requestCache.remove(apiRequest.tag())
            call.cancel()
        }
    }
    try {
        // This is a blocking OkHttp execute, and an IOException from a network failure is caught
        // below and becomes a null result.
        val response = call.execute()
        if (response.isSuccessful && response.body != null) {
            if (HttpResult::class.java == String::class.java) {
                deferred.complete(response.body!!.string() as HttpResult<List<ProjectBean.ProjectTermFileBean>>?)
            } else if (HttpResult::class.java == File::class.java) {
                val file = File(apiRequest.savePath!!)
                if (!file.exists()) file.createNewFile()
                response.body!!.byteStream().copyTo(file.outputStream())
                deferred.complete(file as HttpResult<List<ProjectBean.ProjectTermFileBean>>?)
            } else {
                val body = response.body!!.string()
                deferred.complete(
                    Gson().fromJson<HttpResult<List<ProjectBean.ProjectTermFileBean>>>(
                        body,
                        ProjectTermFileListType().type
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
    // Both a null HttpResult and a null data field fall back to a new empty ArrayList, so callers
    // never get null; for example, a 500 response yields an empty list.
    return deferred.await()?.data ?: ArrayList()
}

class ProjectTermFileListType :
    TypeToken<HttpResult<List<ProjectBean.ProjectTermFileBean>>>() {}
