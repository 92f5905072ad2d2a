/*
 * Requests one project's details by id and returns the parsed DataBean, or null on failure. The
 * request goes out as a JSON POST, is tagged and cached in OkWrapper.requestCache, and runs
 * synchronously. The reply is parsed by Gson into an HttpResult and handed back through a
 * CompletableDeferred whose data is returned.
 */
package app.vm.coroutine

import com.garvefen.common.androidktx.okhttp.OkWrapper
import com.garvefen.common.androidktx.okhttp.http
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garvefen.common.bean.HttpResult
import com.garvefen.common.bean.ProjectBean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import java.io.File
import com.garvefen.common.androidktx.core.toJson

//获取项目详情
suspend fun CoroutineScope.getProjectDetail(
    //项目id
    projectId: Long
): ProjectBean.DataBean? {
    var apiRequest = "project/detail".http()
    // The id is sent under the JSON key id, for example {"id":42} for projectId 42.
    val request = apiRequest.buildPostRequest(
            mapOf(
                "id" to projectId,
            ).toJson()
    ).newBuilder().tag(apiRequest.tag()).build()
    val call = OkWrapper.okHttpClient.newCall(request)
    OkWrapper.requestCache[apiRequest.tag()] = call
    val deferred = CompletableDeferred<HttpResult<ProjectBean.DataBean?>?>()
    // Cancellation of the deferred triggers call.cancel() and removes the tag.
    deferred.invokeOnCompletion {
        if (deferred.isCancelled) {
            OkWrapper.requestCache.remove(apiRequest.tag())
            call.cancel()
        }
    }
    try {
        // Blocks the caller's thread until OkHttp returns a response or throws.
        val response = call.execute()
        val apiResponse = if (response.isSuccessful && response.body != null) {
            when (HttpResult::class.java as Class<*>) {
                String::class.java -> {
                    //返回String类型
                    response.body!!.string() as HttpResult<ProjectBean.DataBean?>?
                }
                File::class.java -> {
                    //返回File类型
                    val file = File(apiRequest.savePath!!)
                    if (!file.exists()) {
                        file.createNewFile()
                    }
                    response.body!!.byteStream().copyTo(
                        file.outputStream()
                    )
                    file as HttpResult<ProjectBean.DataBean?>?
                }
                else -> {
                    //其它情况
                    val json = response.body!!.string()
                    // TypeToken preserves HttpResult<DataBean?> so Gson builds the nested bean
                    // rather than a raw map.
                    Gson().fromJson<HttpResult<ProjectBean.DataBean?>?>(
                        json,
                        object : TypeToken<HttpResult<ProjectBean.DataBean?>?>() {}.type
                    )
                }
            }
        } else {
            // An unsuccessful status leaves the body unread, so the response is closed before null
            // is returned.
            response.close()
            null
        }
        deferred.complete(apiResponse)
    } catch (e: Exception) {
        e.printStackTrace()
        deferred.complete(null)
    } finally {
        // The tag entry is removed whatever the outcome, so OkWrapper.requestCache does not keep
        // finished calls.
        OkWrapper.requestCache.remove(apiRequest.tag())
    }

    // Returns null when parsing failed, the request failed, or the reply had no data.
    return deferred.await()?.data
}
