/*
 * Posts a team id to "project/team/list" and returns the users from the reply, or an empty list
 * when the request fails. It follows the same steps as the other request helpers. The call is
 * stored in OkWrapper.requestCache by tag until the finally block runs. The response is parsed by
 * Gson into an HttpResult. Cancelling the CompletableDeferred removes the cache entry and cancels
 * the call. Errors and non-2xx responses complete the deferred with null.
 */
package app.vm.coroutine

import com.garvefen.common.androidktx.okhttp.OkWrapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garvefen.common.androidktx.core.toJson
import com.garvefen.common.bean.HttpResult
import com.garvefen.common.bean.User
import kotlinx.coroutines.CompletableDeferred
import okhttp3.Response
import java.io.File
import com.garvefen.common.androidktx.okhttp.http

suspend fun getProjectTeamList(teamId: Long): List<User> {
    val request = "project/team/list".http()
    // For teamId 42 the map holds "id" to 42, and toJson's output becomes the POST body.
    val map = mapOf("id" to teamId).toJson()
    val body = map
    // The request carries its tag so the call can be found and cancelled through OkWrapper
    val call = OkWrapper.okHttpClient.newCall(
        request.buildPostRequest(
            body
        ).newBuilder().tag(request.tag()).build()
    )
    OkWrapper.requestCache[request.tag()] = call
    val deferred = CompletableDeferred<HttpResult<List<User>>?>()
    // This handler acts only on cancellation, so normal completion leaves cleanup to the finally
    // block.
    deferred.invokeOnCompletion {
        if (deferred.isCancelled) {
            OkWrapper.requestCache.remove(request.tag())
            call.cancel()
        }
    }
    try {
        val response: Response = call.execute()
        if (response.isSuccessful && response.body != null) {
            if (HttpResult::class.java == String::class.java) {
                @Suppress("UNCHECKED_CAST")
                deferred.complete(
                    response.body!!.string() as HttpResult<List<User>>
                )
            } else if (HttpResult::class.java == File::class.java) {
                val file = File(request.savePath!!)
                if (!file.exists()) file.createNewFile()
                response.body!!.byteStream().copyTo(file.outputStream())
                @Suppress("UNCHECKED_CAST")
                deferred.complete(
                    file as HttpResult<List<User>>
                )
            } else {
                deferred.complete(
                    Gson().fromJson(response.body!!.string(), object : TypeToken<HttpResult<List<User>>?>() {}.type)
                )
            }
        } else {
            response.close()
            deferred.complete(null)
        }
    } catch (e: Exception) {
        // Exceptions from execute or from parsing are logged and turned into a null result rather
        // than thrown.
        e.printStackTrace()
        deferred.complete(null)
    } finally {
        OkWrapper.requestCache.remove(request.tag())
    }
    // An empty list stands in for both failure and an empty team.
    return deferred.await()?.data ?: arrayListOf()
}
