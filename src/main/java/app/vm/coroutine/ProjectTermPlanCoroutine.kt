/*
 * Posts a project id to the project/term/plan endpoint and returns the decoded
 * ProjectBean.ProjectClassBean, or null on any failure. The id goes into a one-entry map that the
 * toJson extension serializes. The call is held in the wrapper's request cache by tag while it
 * runs, and a cancel handler on the deferred cancels the call. The finally block clears the cache
 * entry on every exit.
 */
package app.vm.coroutine

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garvefen.common.bean.HttpResult
import com.garvefen.common.bean.ProjectBean
import com.garvefen.common.androidktx.okhttp.OkWrapper
import com.garvefen.common.androidktx.okhttp.http
import com.garvefen.common.androidktx.core.toJson
import kotlinx.coroutines.CompletableDeferred
import java.io.File
import java.io.FileOutputStream

object ProjectTermPlanCoroutine {


    /**
     * Lets Gson resolve the nested ProjectClassBean type inside HttpResult at runtime.
     */
    class ProjectTermPlanType : TypeToken<HttpResult<ProjectBean.ProjectClassBean>>()
    suspend fun getProjectTermPlan(
        id: Long
    ): ProjectBean.ProjectClassBean? {
        val request = "project/term/plan".http()
        // The built request carries the wrapper's tag so the call can be found and cancelled later
        val httpRequest = request.buildPostRequest(mapOf("id" to id).toJson())
            .newBuilder()
            .tag(request.tag())
            .build()
        val call = OkWrapper.okHttpClient.newCall(httpRequest)
        OkWrapper.requestCache[request.tag()] = call
        val deferred = CompletableDeferred<HttpResult<ProjectBean.ProjectClassBean>?>()
        /**
         * Fires on any completion but acts only on cancellation, so a normal result leaves the
         * call untouched.
         */
        deferred.invokeOnCompletion {
            if (deferred.isCancelled) {
                OkWrapper.requestCache.remove(request.tag())
                call.cancel()
            }
        }
        try {
            // execute() blocks until the response arrives; the body is read below.
            val response = call.execute()
            if (response.isSuccessful && response.body != null) {
                if (HttpResult::class.java == String::class.java as Class<*>) {
                    deferred.complete(
                        response.body!!.string() as HttpResult<ProjectBean.ProjectClassBean>
                    )
                } else if (HttpResult::class.java == File::class.java as Class<*>) {
                    val f = File(request.savePath!!)
                    if (!f.exists()) {
                        f.createNewFile()
                    }
                    response.body!!.byteStream().copyTo(FileOutputStream(f))
                    deferred.complete(f as HttpResult<ProjectBean.ProjectClassBean>)
                } else {
                    val json = response.body!!.string()
                    val result = Gson().fromJson<HttpResult<ProjectBean.ProjectClassBean>>(
                        json, ProjectTermPlanType().type
                    )
                    deferred.complete(result)
                }
            } else {
                // Closing releases the connection for non-2xx or bodiless responses before
                // returning null.
                response.close()
                deferred.complete(null)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            deferred.complete(null)
        } finally {
            // Runs after success, failure and exceptions alike, so the entry for this tag is
            // removed whether the call succeeded or not.
            OkWrapper.requestCache.remove(request.tag())
        }
        /**
         * Does not suspend in practice, since every path above has completed the deferred.
         */
        val result = deferred.await()
        return result?.data
    }
}
