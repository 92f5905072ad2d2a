/*
 * Loads one page of the signed-in customer's score records with a blocking GET in a background
 * coroutine, and passes the parsed list to the paging base class. While the call runs, it is held
 * in the shared request cache under the request's tag. Success, an HTTP failure and an exception
 * each complete the deferred, so the later await returns. A failed load applies the page with null
 * data.
 */
package com.garvefen.healthmgr.vm

import com.google.gson.Gson
import com.garvefen.common.androidktx.okhttp.http
import com.garvefen.common.bean.HttpResult
import com.garvefen.common.bean.ListWrapper
import com.garvefen.common.vm.PageListVM
import com.garvefen.healthmgr.bean.CustomerScoreData
import com.garvefen.healthmgr.bean.ScoreData
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.garvefen.common.androidktx.livedata.StateLiveData
import com.garvefen.common.androidktx.okhttp.OkWrapper as HttpManager
import app.vm.coroutine.AppSession
import java.io.File
import java.io.FileOutputStream

class ScoreVM : PageListVM<ScoreData>() {

    @JvmField val scoreTrigger = StateLiveData<CustomerScoreData>()

    override fun loadData() {
        GlobalScope.launch {
            val request = "customer/score/records".http()
            // If no user is signed in, customer_id is sent as 0. pageNum comes from the base
            // class.
            request.params(
                "page" to pageNum,
                "customer_id" to (AppSession.userData.value?.customer_id ?: 0L).toString()
            )
            // The OkHttp request gets the same tag that keys its entry in the cache.
            val okRequest = request.buildGetRequest()
                .newBuilder()
                .tag(request.tag())
                .build()
            val call = HttpManager.okHttpClient.newCall(okRequest)
            HttpManager.requestCache[request.tag()] = call
            val deferred = CompletableDeferred<HttpResult<ListWrapper<ScoreData>>?>()
            // 取消时移除并取消请求
            deferred.invokeOnCompletion(CancelOnAbort(deferred, request, call))
            try {
                // execute() blocks this coroutine's thread until the response arrives.
                val response = call.execute()
                if (response.isSuccessful && null != response.body) {
                    val resultType: Class<*> = HttpResult::class.java
                    val data: Any?
                    data = when (resultType) {
                        String::class.java -> {
                            response.body!!.string()
                        }
                        File::class.java -> {
                            val file = File(request.savePath!!)
                            if (!file.exists()) {
                                file.createNewFile()
                            }
                            response.body!!.byteStream().copyTo(FileOutputStream(file))
                            file
                        }
                        else -> {
                            val string = response.body!!.string()
                            Gson().fromJson<HttpResult<ListWrapper<ScoreData>>>(
                                string,
                                ScoreListTypeToken().type
                            )
                        }
                    }
                    @Suppress("UNCHECKED_CAST")
                    deferred.complete(data as HttpResult<ListWrapper<ScoreData>>?)
                } else {
                    // The unread body is closed here; the success path reads it fully with
                    // string().
                    response.close()
                    deferred.complete(null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                deferred.complete(null)
            } finally {
                // This runs on every exit from the try, so a call that has finished does not stay
                // in the cache.
                HttpManager.requestCache.remove(request.tag())
            }
            // The deferred is already complete at this point, so await returns at once.
            val httpResult = deferred.await()

            applyPage(httpResult?.data)
        }
    }
}
