/*
 * Reloads the signed-in user's profile from "doctor/self" or "customer/self", chosen by
 * AppSession.isDoctor, and publishes it. The blocking OkHttp call is tracked in
 * OkWrapper.requestCache under its tag until it finishes. Its body text travels through a
 * CompletableDeferred<String?>. After await, that text is parsed into HttpResult<User> by a Gson
 * that reads dates as "yyyy-MM-dd HH:mm:ss". The result is posted to AppSession.userData even when
 * it is null; a non-null user is also saved and its fdtId broadcast on the "MemberFdtChange" bus.
 */
package app.vm.coroutine

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garvefen.common.androidktx.okhttp.http
import com.garvefen.common.bean.HttpResult
import com.garvefen.common.bean.User
import com.garvefen.common.androidktx.okhttp.OkWrapper
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CompletableDeferred

class UpdateUserNowTask {
    suspend fun run(): User? {
        val api = (
            if (AppSession.isDoctor) "doctor/self" else "customer/self"
        ).http()
        val builtRequest = api.buildPostRequest()
        // Tag the request so the running call can be found and cancelled
        val taggedRequest = builtRequest.newBuilder().tag(api.tag()).build()
        val call = OkWrapper.okHttpClient.newCall(taggedRequest)
        OkWrapper.requestCache[api.tag()] = call
        val deferred = CompletableDeferred<String?>()
        // Cancel the HTTP call when the waiting coroutine is cancelled
        val cancelHandler = { e: Throwable? -> if (deferred.isCancelled) { OkWrapper.requestCache.remove(api.tag()); call.cancel() } }
        deferred.invokeOnCompletion(cancelHandler)

        try {
            val response = call.execute()
            if (response.isSuccessful && response.body != null) {
                // Both sides name the same class, so this branch always runs and the raw body text
                // goes to the deferred for parsing further down.
                if (String::class.java == String::class.java) {
                    deferred.complete(response.body!!.string())
                } else if (String::class.java == File::class.java) {
                    val file = File(api.savePath!!)
                    if (!file.exists()) {
                        file.createNewFile()
                    }
                    response.body!!.byteStream().copyTo(FileOutputStream(file))
                    deferred.complete(file as String)
                } else {
                    val body = response.body!!.string()
                    deferred.complete(Gson().fromJson(body, object : TypeToken<String>() {}.type))
                }
            } else {
                response.close()
                deferred.complete(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            deferred.complete(null)
        } finally {
            OkWrapper.requestCache.remove(api.tag())
        }

        val messageData = deferred.await()
        var data: User? = null
        if (messageData != null) {
            // Date fields in the reply are parsed with this pattern. A malformed body makes
            // fromJson throw here, outside the try block above.
            val gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
            val result = gson.fromJson<HttpResult<User>?>(messageData, object : TypeToken<HttpResult<User>>() {}.type)
            if (result != null) {
                data = result.data
            }
        }
        // Null is posted as well, so observers of userData are told when no user came back.
        AppSession.userData.postValue(data)
        if (data != null) {
            AppSession.saveUser(data)
            LiveEventBus.get<String>("MemberFdtChange").broadcast("${data.fdtId}")
        }
        return data
    }
}
