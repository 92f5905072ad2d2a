/*
 * Loads one project class's detail by POSTing {"id": classId} to "project/class/detail". It
 * returns the data of the decoded HttpResult, or null on any failure. While the request runs, its
 * Call is kept in OkWrapper.requestCache under the request tag. A CompletableDeferred is completed
 * on every branch and hands the result to the return statement.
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
 * @brief 项目课程详情
 */
class ProjectClassDetailLoader(private val classId: Long) {
    suspend fun load(): ProjectBean.ProjectClassBean? {
        val request = "project/class/detail".http()
        // Single-entry body: classId 42 becomes the map "id" to 42 before toJson serialises it.
        val json = mapOf(
            "id" to classId
        ).toJson()
        // 给请求打上标记，并按标记登记 Call，便于取消
        val httpRequest = request.buildPostRequest(json).newBuilder().tag(request.tag()).build()
        val call = OkWrapper.okHttpClient.newCall(httpRequest)
        OkWrapper.requestCache[request.tag()] = call

        val deferred = CompletableDeferred<HttpResult<ProjectBean.ProjectClassBean>?>()
        // The handler acts only if the deferred is cancelled, then drops the cache entry and
        // cancels the Call.
        deferred.invokeOnCompletion {
            if (deferred.isCancelled) {
                OkWrapper.requestCache.remove(request.tag())
                call.cancel()
            }
        }

        try {
            // Runs synchronously on the current thread; network and I/O errors surface as
            // exceptions caught below.
            val response = call.execute()
            val responseBody = response.body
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
                deferred.complete(Gson().fromJson(body, object :
                    TypeToken<HttpResult<ProjectBean.ProjectClassBean>?>() {}.type))
            }
        } catch (e: Exception) {
            // Exceptions, including parse failures, are printed and turned into a null result
            // instead of propagating.
            e.printStackTrace()
            deferred.complete(null)
        } finally {
            OkWrapper.requestCache.remove(request.tag())
        }
        return deferred.await()?.data
    }
}
