/*
 * Fetches the card list by posting an empty body to card/list. It returns the data of the parsed
 * HttpResult, or null when the response is unsuccessful, has no body, or any Exception is thrown.
 * The call is stored in OkWrapper.requestCache under its tag for the duration of the request and
 * removed in finally. A CompletableDeferred carries the result from the try block to the return.
 */
package app.vm.coroutine

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garvefen.common.bean.CardInfo
import com.garvefen.common.bean.HttpResult
import java.io.File
import java.util.ArrayList
import com.garvefen.common.androidktx.okhttp.OkWrapper
import com.garvefen.common.androidktx.okhttp.http
import kotlinx.coroutines.CompletableDeferred

suspend fun getCardData(): ArrayList<CardInfo>? {
    val apiRequest = "card/list".http()
    val request = apiRequest.buildPostRequest("")
        .newBuilder()
        .tag(apiRequest.tag())
        .build()
    val call = OkWrapper.okHttpClient.newCall(request)
    // Registered by tag so holders of OkWrapper.requestCache can reach it, and finally always
    // removes the entry.
    OkWrapper.requestCache[apiRequest.tag()] = call
    val deferred = CompletableDeferred<HttpResult<ArrayList<CardInfo>>?>()
    // Drop and cancel the pending call when the result is cancelled
    deferred.invokeOnCompletion {
        if (deferred.isCancelled) {
            OkWrapper.requestCache.remove(apiRequest.tag())
            call.cancel()
        }
    }
    try {
        val response = call.execute()
        if (response.isSuccessful && response.body != null) {
            if (HttpResult::class.java == String::class.java) {
                deferred.complete(response.body!!.string() as HttpResult<ArrayList<CardInfo>>?)
            } else if (HttpResult::class.java == File::class.java) {
                val file = File(apiRequest.savePath!!)
                if (!file.exists()) file.createNewFile()
                response.body!!.byteStream().copyTo(file.outputStream())
                deferred.complete(file as HttpResult<ArrayList<CardInfo>>?)
            } else {
                val body = response.body!!.string()
                // The MemberCardListType token keeps the ArrayList<CardInfo> type argument through
                // Gson's reflective parsing.
                deferred.complete(Gson().fromJson<HttpResult<ArrayList<CardInfo>>>(body, MemberCardListType().type))
            }
        } else {
            // The response is closed here because no body is read on this path.
            response.close()
            deferred.complete(null)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        deferred.complete(null)
    } finally {
        OkWrapper.requestCache.remove(apiRequest.tag())
    }
    return deferred.await()?.data
}

class MemberCardListType : TypeToken<HttpResult<ArrayList<CardInfo>>>() {}
