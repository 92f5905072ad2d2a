/*
 * Loads tags by posting to tag/list with no parameters set and returns the data field of the
 * Gson-parsed HttpResult<ArrayList<TagInfo>>. It returns null for an unsuccessful status, a
 * missing body or an exception. The call is tracked in OkWrapper.requestCache by tag until the
 * finally block, and TagCancelHandler cancels it once the result deferred is cancelled.
 */
package app.vm.coroutine

import com.garvefen.common.androidktx.okhttp.RequestWrapper
import com.garvefen.common.androidktx.okhttp.OkWrapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garvefen.common.bean.HttpResult
import com.garvefen.common.bean.TagInfo
import java.io.File
import kotlinx.coroutines.CompletableDeferred
import okhttp3.Call
import com.garvefen.common.androidktx.okhttp.http

class TagListFetch {
    suspend fun fetch(): ArrayList<TagInfo>? {
        val apiRequest = "tag/list".http()
        val request = apiRequest.buildPostRequest("")
        // tag the request so the running call can be found and cancelled
        val call = OkWrapper.okHttpClient.newCall(request.newBuilder().tag(apiRequest.tag()).build())
        OkWrapper.requestCache[apiRequest.tag()] = call

        val deferred = CompletableDeferred<HttpResult<ArrayList<TagInfo>>?>()

        // Attached before the blocking execute so that a cancelled deferred can abort the
        // in-flight call.
        deferred.invokeOnCompletion(TagCancelHandler(deferred, apiRequest, call))
        try {

            val res = call.execute()
            res.body?.let {
                if (res.isSuccessful) {
                    if (HttpResult::class.java == String::class.java) {
                        deferred.complete(it.string() as HttpResult<ArrayList<TagInfo>>)
                    } else if (HttpResult::class.java == File::class.java) {
                        File(apiRequest.savePath!!).apply {
                            if (!exists())
                                createNewFile()
                        }.also { file ->
                            it.byteStream().copyTo(file.outputStream())
                            deferred.complete(file as HttpResult<ArrayList<TagInfo>>)
                        }
                    } else {
                        deferred.complete(Gson().fromJson(it.string(), TagListType().type))
                    }
                } else {
                    // Closing the unsuccessful response releases its connection; the caller then
                    // sees null.
                    res.close()
                    deferred.complete(null)
                }
            } ?: deferred.complete(null)
        } catch (e: Exception) {
            e.printStackTrace()
            deferred.complete(null)
        } finally {
            OkWrapper.requestCache.remove(apiRequest.tag())
        }
        return deferred.await()?.data
    }

    /**
     * Function-typed handler for invokeOnCompletion; it holds the request and the call so it can
     * remove the cache entry and cancel.
     */
    class TagCancelHandler(
        private val deferred: CompletableDeferred<HttpResult<ArrayList<TagInfo>>?>,
        private val apiRequest: RequestWrapper,
        private val call: Call
    ) : (Throwable?) -> Unit {
        override fun invoke(cause: Throwable?) {
            // cause is not inspected; only the deferred's own cancelled state decides whether the
            // call is cancelled.
            if (deferred.isCancelled) {
                OkWrapper.requestCache.remove(apiRequest.tag())
                call.cancel()
            }
        }
    }

    /**
     * Subclassing TypeToken captures HttpResult<ArrayList<TagInfo>> so Gson can read the generic
     * type despite erasure.
     */
    internal class TagListType : TypeToken<HttpResult<ArrayList<TagInfo>>>()
}
