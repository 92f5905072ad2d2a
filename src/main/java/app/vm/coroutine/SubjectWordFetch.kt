/*
 * Posts a subject id to subject/word/sub and returns the data list of the Gson-parsed
 * HttpResult<List<Subject>>, or null when the status is not successful, the body is missing or
 * anything throws. The running call is registered in OkWrapper.requestCache under its tag and
 * removed in finally. SubjectCancelHandler cancels the call if the CompletableDeferred holding the
 * result is cancelled.
 */
package app.vm.coroutine

import com.garvefen.common.androidktx.okhttp.RequestWrapper
import com.garvefen.common.androidktx.okhttp.OkWrapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garvefen.common.bean.HttpResult
import com.garvefen.common.bean.Subject
import java.io.File
import kotlinx.coroutines.CompletableDeferred
import okhttp3.Call
import com.garvefen.common.androidktx.okhttp.http

/**
 * subjectId is sent as the id parameter of each fetch.
 */
class SubjectWordFetch(private val subjectId: Long) {

    suspend fun fetch(): List<Subject>? {
        val apiRequest = "subject/word/sub".http().apply {
            params("id" to subjectId)
        }
        // Tagged below so the running call can be looked up and cancelled through OkWrapper.
        val request = apiRequest.buildPostRequest()
        // tag the request so the running call can be found and cancelled
        val call = OkWrapper.okHttpClient.newCall(request.newBuilder().tag(apiRequest.tag()).build())
        OkWrapper.requestCache[apiRequest.tag()] = call


        val deferred = CompletableDeferred<HttpResult<List<Subject>>?>()

        // The handler runs on any completion of the deferred but acts only on cancellation.
        deferred.invokeOnCompletion(SubjectCancelHandler(deferred, apiRequest, call))
        try {

            val res = call.execute()
            res.body?.let {
                if (res.isSuccessful) {
                    if (HttpResult::class.java == String::class.java) {
                        deferred.complete(it.string() as HttpResult<List<Subject>>)
                    } else if (HttpResult::class.java == File::class.java) {
                        File(apiRequest.savePath!!).apply {
                            if (!exists())
                                createNewFile()
                        }.also { file ->
                            it.byteStream().copyTo(file.outputStream())
                            deferred.complete(file as HttpResult<List<Subject>>)
                        }
                    } else {
                        // Gson needs SubjectListType to keep the List<Subject> element type; an
                        // empty body parses to null, so the data returned below is null too.
                        deferred.complete(Gson().fromJson(it.string(), SubjectListType().type))
                    }
                } else {
                    res.close()
                    deferred.complete(null)
                }
            } ?: deferred.complete(null)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception, including a malformed JSON body, resolves to null instead of
            // propagating to the caller.
            deferred.complete(null)
        } finally {
            // Runs on success and failure alike, so a finished call does not stay in the cache.
            OkWrapper.requestCache.remove(apiRequest.tag())
        }
        return deferred.await()?.data
    }

    class SubjectCancelHandler(
        private val deferred: CompletableDeferred<HttpResult<List<Subject>>?>,
        private val apiRequest: RequestWrapper,
        private val call: Call
    ) : (Throwable?) -> Unit {
        override fun invoke(cause: Throwable?) {
            if (deferred.isCancelled) {
                OkWrapper.requestCache.remove(apiRequest.tag())
                call.cancel()
            }
        }
    }

    internal class SubjectListType : TypeToken<HttpResult<List<Subject>>>()
}
