/*
 * Loads the class detail of a project's default term by POSTing {"id": classId} to
 * "project/term/detail/default". It returns the data of the decoded HttpResult, or null. The Call
 * is registered in OkWrapper.requestCache under the request tag before executing and is removed in
 * finally. A CompletableDeferred receives the single outcome of the try block and is awaited at
 * the end.
 */
package app.vm.coroutine

import com.garvefen.common.androidktx.okhttp.RequestWrapper
import com.garvefen.common.androidktx.okhttp.OkWrapper
import com.garvefen.common.androidktx.core.toJson
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garvefen.common.bean.HttpResult
import com.garvefen.common.bean.ProjectBean
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CompletableDeferred
import com.garvefen.common.androidktx.okhttp.http

/**
 * @brief 项目默认学期的课程详情
 */
class ProjectClassOpenLoader(private val classId: Long) {
    suspend fun load(): ProjectBean.ProjectClassBean? {
        val request = "project/term/detail/default".http()
        val json = mapOf(
            "id" to classId
        ).toJson()
        // 给请求打上标记，并按标记登记 Call，便于取消
        val httpRequest = request.buildPostRequest(json).newBuilder().tag(request.tag()).build()
        val call = OkWrapper.okHttpClient.newCall(httpRequest)
        // The map entry shares the tag attached to the OkHttp request, so lookups by tag reach
        // this Call until finally removes it.
        OkWrapper.requestCache[request.tag()] = call

        val deferred = CompletableDeferred<HttpResult<ProjectBean.ProjectClassBean>?>()
        deferred.invokeOnCompletion {
            if (deferred.isCancelled) {
                OkWrapper.requestCache.remove(request.tag())
                call.cancel()
            }
        }

        try {
            val response = call.execute()
            val responseBody = response.body
            // A missing body or non-2xx status closes the response and completes with null; no
            // exception reaches the caller.
            if (!response.isSuccessful || responseBody == null) {
                response.close()
                deferred.complete(null)
            } else if (HttpResult::class.java == String::class.java) {
                // 按结果类型分别处理响应体
                deferred.complete(responseBody.string() as HttpResult<ProjectBean.ProjectClassBean>?)
            } else if (HttpResult::class.java == File::class.java) {
                val file = File(request.savePath!!)
                if (!file.exists()) {
                    file.createNewFile()
                }
                responseBody.byteStream().copyTo(FileOutputStream(file))
                deferred.complete(file as HttpResult<ProjectBean.ProjectClassBean>)
            } else {
                val body = responseBody.string()
                // Gson decodes the whole body through an anonymous TypeToken so the nested
                // ProjectClassBean type survives erasure.
                deferred.complete(Gson().fromJson(body, object :
                    TypeToken<HttpResult<ProjectBean.ProjectClassBean>?>() {}.type))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            deferred.complete(null)
        } finally {
            OkWrapper.requestCache.remove(request.tag())
        }
        // The deferred is already completed above, so await does not suspend; ?.data gives null
        // when the request failed or the payload lacks data.
        return deferred.await()?.data
    }
}
