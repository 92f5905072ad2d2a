/*
 * Loads one page of materials over HTTP and feeds it into the inherited paging logic. loadData
 * runs on GlobalScope and posts the current pageNum with zero account fields. It stores the OkHttp
 * call in the shared OkWrapper.requestCache under the request tag, runs the call synchronously and
 * parses the body into a HttpResult wrapper. Both success and failure resolve a
 * CompletableDeferred, with null for failures, and the result's data goes to applyPage. The
 * StateLiveData fields are exposed for observers and are not written here.
 */
package com.garvefen.common.vm

import com.google.gson.Gson
import com.garvefen.common.bean.HttpResult
import com.garvefen.common.bean.ListWrapper
import com.garvefen.common.bean.Material
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.garvefen.common.androidktx.livedata.StateLiveData
import com.garvefen.common.androidktx.okhttp.OkWrapper
import com.garvefen.common.androidktx.okhttp.http
class UploadMaterialVM : PageListVM<Material>() {
    val uploadFinished = StateLiveData<Any>()
    val deleteFinished = StateLiveData<Any>()
    val cancelPlay = StateLiveData<Any>()
    val playTargetVideo = StateLiveData<Material>()

    override fun loadData() {
        GlobalScope.launch {
            val request = "material/list".http()
            request.params(
                "page" to pageNum,
                "account_id" to 0L,
                "account_type" to 0
            )
            // the call is tagged and remembered so that it can be cancelled by its tag
            val okRequest = request.buildPostRequest().newBuilder().tag(request.tag()).build()
            val call = OkWrapper.okHttpClient.newCall(okRequest)
            // The entry stays only while the call runs, because the finally block removes it on
            // every path.
            OkWrapper.requestCache[request.tag()] = call
            val deferred = CompletableDeferred<HttpResult<ListWrapper<Material>>?>()
            // Only cancelling the deferred cancels the HTTP call; normal completion leaves the
            // call alone.
            deferred.invokeOnCompletion {
                if (deferred.isCancelled) {
                    OkWrapper.requestCache.remove(request.tag())
                    call.cancel()
                }
            }
            try {
                // execute blocks this coroutine's thread until a response arrives or an exception
                // is thrown.
                val response = call.execute()
                if (response.isSuccessful && response.body != null) {
                    // the body is read as the requested result type
                    val type: Class<*> = HttpResult::class.java
                    if (type == String::class.java) {
                        deferred.complete(response.body!!.string() as HttpResult<ListWrapper<Material>>)
                    } else if (type == File::class.java) {
                        val file = File(request.savePath!!)
                        if (!file.exists()) {
                            file.createNewFile()
                        }
                        response.body!!.byteStream().copyTo(FileOutputStream(file))
                        deferred.complete(file as HttpResult<ListWrapper<Material>>)
                    } else {
                        val json = response.body!!.string()
                        deferred.complete(
                            Gson().fromJson<HttpResult<ListWrapper<Material>>>(
                                json,
                                MaterialListTypeToken().type
                            )
                        )
                    }
                } else {
                    // The unread body is closed to release the connection, and null tells
                    // applyPage that the load failed.
                    response.close()
                    deferred.complete(null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                deferred.complete(null)
            } finally {
                OkWrapper.requestCache.remove(request.tag())
            }
            // Every branch above has already completed the deferred, so await returns at once.
            val result = deferred.await()
            applyPage(result?.data)
        }
    }
}
