/*
 * Posts a friend id to the contract/friend endpoint and returns the decoded User, or null when the
 * request or parsing fails. The request body is a Gson-built JSON object with a single friend_id
 * key. The call is cached by tag while it runs and removed in finally, and a deferred hands the
 * parsed wrapper to the return.
 */
package app.vm.coroutine

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garvefen.common.bean.HttpResult
import com.garvefen.common.bean.User
import com.garvefen.common.androidktx.okhttp.OkWrapper
import com.garvefen.common.androidktx.okhttp.http
import kotlinx.coroutines.CompletableDeferred
import java.io.File
import java.io.FileOutputStream

object ChatUserInfoCoroutine {
    /**
     * Carries the generic HttpResult<User> type that Gson needs to build the data field as a User.
     */
    class ChatUserInfoType : TypeToken<HttpResult<User>>()

    suspend fun getChatUserInfo(
        friendId: String
    ): User? {
        val request = "contract/friend".http()
        // The built request carries the wrapper's tag so the call can be found and cancelled later
        val httpRequest = request.buildPostRequest(Gson().toJson(mapOf("friend_id" to (friendId))))
            .newBuilder()
            .tag(request.tag())
            .build()
        val call = OkWrapper.okHttpClient.newCall(httpRequest)
        OkWrapper.requestCache[request.tag()] = call
        val deferred = CompletableDeferred<HttpResult<User>?>()
        deferred.invokeOnCompletion {
            if (deferred.isCancelled) {
                OkWrapper.requestCache.remove(request.tag())
                call.cancel()
            }
        }
        try {
            // Synchronous: the coroutine's thread is held until the server answers or the call
            // fails.
            val response = call.execute()
            if (response.isSuccessful && response.body != null) {
                if (HttpResult::class.java == String::class.java as Class<*>) {
                    deferred.complete(response.body!!.string() as HttpResult<User>)
                } else if (HttpResult::class.java == File::class.java as Class<*>) {
                    val f = File(request.savePath!!)
                    if (!f.exists()) {
                        f.createNewFile()
                    }
                    response.body!!.byteStream().copyTo(FileOutputStream(f))
                    deferred.complete(f as HttpResult<User>)
                } else {
                    val json = response.body!!.string()
                    // A JSON body that does not match the type throws here and ends as null in the
                    // catch.
                    val result = Gson().fromJson<HttpResult<User>>(json, ChatUserInfoType().type)
                    deferred.complete(result)
                }
            } else {
                response.close()
                deferred.complete(null)
            }

        } catch (e: Exception) {
            // Network and parse exceptions are logged, not rethrown, so callers only see null.
            e.printStackTrace()
            deferred.complete(null)
        } finally {
            OkWrapper.requestCache.remove(request.tag())
        }
        val requestBase = deferred.await()
        /**
         * Only the data field is returned to the caller.
         */
        return requestBase?.data
    }
}
