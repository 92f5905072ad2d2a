/*
 * Fetches the default project with an empty-bodied POST and returns its data, or null when the
 * call fails. The call is registered in OkWrapper.requestCache by tag while OkHttp runs it
 * synchronously, and the entry is always dropped afterwards. The parsed HttpResult is passed
 * through a CompletableDeferred, then its data field is returned.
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

//获取默认项目
suspend fun CoroutineScope.getProjectDefault(

): ProjectBean.ProjectDefaultDataBean? {
    // Request is tagged with apiRequest.tag() so OkWrapper.requestCache can find and cancel this call by
    // tag while it runs.
    var apiRequest = "project/default".http()
    // No body map is passed, so the endpoint gets no parameters.
    val request = apiRequest.buildPostRequest().newBuilder().tag(apiRequest.tag()).build()
    val call = OkWrapper.okHttpClient.newCall(request)
    OkWrapper.requestCache[apiRequest.tag()] = call
    val deferred = CompletableDeferred<HttpResult<ProjectBean.ProjectDefaultDataBean?>?>()
    // If the deferred ends cancelled, the running call is cancelled and its tag removed.
    deferred.invokeOnCompletion {
        if (deferred.isCancelled) {
            OkWrapper.requestCache.remove(apiRequest.tag())
            call.cancel()
        }
    }
    try {
        val response = call.execute()
        // Both a 2xx status and a present body are needed before the body is read.
        val apiResponse = if (response.isSuccessful && response.body != null) {
            when (HttpResult::class.java as Class<*>) {
                String::class.java -> {
                    //返回String类型
                    response.body!!.string() as HttpResult<ProjectBean.ProjectDefaultDataBean?>?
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
                    file as HttpResult<ProjectBean.ProjectDefaultDataBean?>?
                }
                else -> {
                    //其它情况
                    val json = response.body!!.string()
                    Gson().fromJson<HttpResult<ProjectBean.ProjectDefaultDataBean?>?>(
                        json,
                        object : TypeToken<HttpResult<ProjectBean.ProjectDefaultDataBean?>?>() {}.type
                    )
                }
            }
        } else {
            response.close()
            null
        }
        deferred.complete(apiResponse)
    } catch (e: Exception) {
        e.printStackTrace()
        // Network or parsing errors are only logged, so callers see the same null as for a failed
        // status.
        deferred.complete(null)
    } finally {
        OkWrapper.requestCache.remove(apiRequest.tag())
    }

    // Gives the data of the parsed HttpResult, or null if either is missing.
    return deferred.await()?.data
}
