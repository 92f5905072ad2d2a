/*
 * Loads one page of a doctor list by posting the page number and the current filter fields, then
 * merges the parsed records into the list LiveData inherited from ListVM. load runs the request
 * synchronously inside a GlobalScope coroutine. While it runs, the OkHttp call is registered in
 * OkWrapper.requestCache under the request tag. The outcome is routed through a
 * CompletableDeferred. Callers set the filter fields and pageNum before calling load, and page 1
 * replaces the existing list rather than appending to it.
 */
package com.garvefen.common.vm

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garvefen.common.bean.AllListData
import com.garvefen.common.bean.HttpResult
import com.garvefen.common.bean.ListWrapper
import com.garvefen.common.bean.User
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.garvefen.common.androidktx.livedata.StateLiveData
import com.garvefen.common.androidktx.okhttp.OkWrapper
import com.garvefen.common.androidktx.okhttp.http

class FdtSearchVM: ListVM<User>() {
    /**
     * Filter values are read when load builds its parameters, so a change takes effect only on the
     * next load.
     */
    var doctorType = "1"
    var department = ""
    var location = ""
    var title = ""
    var searchKeyword = ""

    var allListData = StateLiveData<ArrayList<AllListData>>()
    var secondaryListData = StateLiveData<ArrayList<AllListData>>()

    override fun load() {
        GlobalScope.launch {
            val request = "doctor/list/select".http()
            request.params(
                "page" to pageNum,
                "type" to doctorType,
                "department" to department,
                "location" to location,
                "title" to title,
                "search" to searchKeyword
            )
            // Rebuilds the POST request with the same tag, so the Call carries the key used for
            // requestCache.
            val httpRequest = request.buildPostRequest().newBuilder().tag(request.tag()).build()
            val call = OkWrapper.okHttpClient.newCall(httpRequest)
            // Track the running call by its tag so it can be cancelled elsewhere
            OkWrapper.requestCache[request.tag()] = call
            val deferred = CompletableDeferred<HttpResult<ListWrapper<User>>?>()
            // Only cancellation removes the cache entry and cancels the call here; normal
            // completion leaves cleanup to the finally block.
            deferred.invokeOnCompletion {
                if (deferred.isCancelled) {
                    OkWrapper.requestCache.remove(request.tag())
                    call.cancel()
                }
            }
            try {
                // execute blocks the coroutine's thread until the response arrives or fails.
                val response = call.execute()
                if (response.isSuccessful && response.body != null) {
                    if (HttpResult::class.java == String::class.java) {
                        deferred.complete(response.body!!.string() as HttpResult<ListWrapper<User>>)
                    } else if (HttpResult::class.java == File::class.java) {
                        val file = File(request.savePath!!)
                        if (!file.exists()) {
                            file.createNewFile()
                        }
                        response.body!!.byteStream().copyTo(FileOutputStream(file))
                        deferred.complete(file as HttpResult<ListWrapper<User>>)
                    } else {
                        // The TypeToken keeps the generic ListWrapper<User> type so Gson builds
                        // User records rather than untyped maps.
                        deferred.complete(
                            Gson().fromJson<HttpResult<ListWrapper<User>>>(
                                response.body!!.string(),
                                object : TypeToken<HttpResult<ListWrapper<User>>>() {}.type
                            )
                        )
                    }
                } else {
                    // An unsuccessful or bodiless response is closed and completes with null,
                    // which load reports as an error.
                    response.close()
                    deferred.complete(null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception, including a network failure or a parse failure, also completes
                // with null.
                deferred.complete(null)
            } finally {
                // The cache entry is dropped whether the call succeeded or failed.
                OkWrapper.requestCache.remove(request.tag())
            }
            // Suspends until the call has completed; a null result or null data means the page
            // failed, and the list is left unchanged apart from listData.postError().
            val data = deferred.await()?.data
            if (data == null) {
                listData.postError()
            } else {
                val list = listData.value
                // Clearing happens before the empty check, so an empty first page leaves an empty
                // list in the empty state.
                if (pageNum == 1) list?.clear()
                if (data.records.isNullOrEmpty()) {
                    listData.postEmpty()
                } else {
                    list!!.addAll(data.records)
                    listData.postValue(list)
                    listData.state.postValue(StateLiveData.State.Success)
                }
                // For example, pageNum 2 with pages 3 gives true, and pageNum 4 with pages 3 gives
                // false.
                hasMore = pageNum <= data.pages
            }
        }
    }
}
