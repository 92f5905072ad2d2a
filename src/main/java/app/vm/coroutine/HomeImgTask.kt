/*
 * Fetches the home image list from the "static/images/list/v1_4" endpoint with a blocking OkHttp
 * call and returns its data, or null on any failure. While the call runs it is stored in
 * OkWrapper.requestCache under the request tag, and the finally block removes it. Every outcome
 * completes a local CompletableDeferred before it is awaited. So the await at the end resumes at
 * once with either the parsed HttpResult or null.
 */
package app.vm.coroutine

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garvefen.common.bean.HomeImg
import com.garvefen.common.bean.HttpResult
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList
import kotlinx.coroutines.CompletableDeferred
import com.garvefen.common.androidktx.okhttp.OkWrapper
import com.garvefen.common.androidktx.okhttp.http

suspend fun getHomeImg(): ArrayList<HomeImg>? {
    val request = "static/images/list/v1_4".http()
    // The request is built without params, unlike the posting tasks.
    val call = OkWrapper.okHttpClient.newCall(
        request.buildPostRequest().newBuilder().tag(request.tag()).build()
    )
    // keep the call so it can be cancelled by its tag
    OkWrapper.requestCache[request.tag()] = call
    // Each path below completes this once, and a null completion makes the function return null.
    val deferredResult = CompletableDeferred<HttpResult<ArrayList<HomeImg>>?>()

    // The handler acts only when the deferred ends cancelled: it drops the cache entry and cancels
    // the call. A normal completion leaves cleanup to the finally block.
    deferredResult.invokeOnCompletion {
        if (deferredResult.isCancelled) {
            OkWrapper.requestCache.remove(request.tag())
            call.cancel()
        }
    }

    try {
        val response = call.execute()
        // isSuccessful covers status codes 200 to 299, so a 404 or 500 goes to the else branch and
        // yields null.
        if (response.isSuccessful) {
            if (response.body != null) {
                if (HttpResult::class.java == String::class.java) {
                    deferredResult.complete(response.body!!.string() as HttpResult<ArrayList<HomeImg>>?)
                } else if (HttpResult::class.java == File::class.java) {
                    val file = File(request.savePath!!)
                    if (!file.exists()) {
                        file.createNewFile()
                    }
                    response.body!!.byteStream().copyTo(
                        FileOutputStream(file)
                    )
                    deferredResult.complete(file as HttpResult<ArrayList<HomeImg>>?)
                } else {
                    // The anonymous TypeToken subclass keeps the full generic type at runtime, so
                    // Gson builds the list elements as HomeImg rather than generic maps.
                    val typeToken = object : TypeToken<HttpResult<ArrayList<HomeImg>>>() {}.type
                    val result = Gson().fromJson<HttpResult<ArrayList<HomeImg>>>(
                        response.body!!.string(),
                        typeToken
                    )
                    deferredResult.complete(result as HttpResult<ArrayList<HomeImg>>?)
                }
            } else {
                // 请求返回为空
                deferredResult.complete(null)
            }
        } else {
            // 网络请求错误
            response.close()
            deferredResult.complete(null)
        }
    } catch (e: Exception) {
        // 请求异常
        e.printStackTrace()
        deferredResult.complete(null)
    } finally {
        // This runs after success, an HTTP error or an exception alike, so the tag does not stay
        // in the cache once the call has returned.
        OkWrapper.requestCache.remove(request.tag())
    }
    //如果协程已经被cancel了，这里的代码就不会执行 ~_~
    return deferredResult.await()?.data
}
