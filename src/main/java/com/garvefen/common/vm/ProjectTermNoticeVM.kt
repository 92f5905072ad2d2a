/*
 * Loads one page of term notices in a background coroutine and passes the parsed page to
 * applyPage. The endpoint depends on whether the session user is a doctor. While the call runs, it
 * is registered in OkWrapper.requestCache under its tag, and it is removed once the call ends. A
 * non-success status and an exception both end in null rather than an error.
 */
package com.garvefen.common.vm

import com.garvefen.common.androidktx.okhttp.OkWrapper
import app.vm.coroutine.AppSession
import com.google.gson.Gson
import com.garvefen.common.androidktx.okhttp.http
import com.garvefen.common.androidktx.core.toJson
import com.garvefen.common.bean.HttpResult
import com.garvefen.common.bean.ListWrapper
import com.garvefen.common.bean.ProjectTermNotice
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ProjectTermNoticeVM : PageListVM<ProjectTermNotice.DataBean>() {
    var termId: Long? = null

    override fun loadData() {
        GlobalScope.launch {
            val url = if (AppSession.isDoctor) {
                "project/doctor/term/notice/list"
            } else {
                "project/term/notice"
            }
            val apiRequest = url.http()
            // termId is nullable and is sent as whatever it holds when the coroutine runs,
            // together with the current pageNum.
            val params = mapOf("id" to termId, "page" to pageNum)
            val request = apiRequest.buildPostRequest(params.toJson())
            // The call is tagged and registered so it can be cancelled by tag
            val call = OkWrapper.okHttpClient.newCall(request.newBuilder().tag(apiRequest.tag()).build())
            OkWrapper.requestCache[apiRequest.tag()] = call
            val deferred = CompletableDeferred<HttpResult<ListWrapper<ProjectTermNotice.DataBean>>?>()
            // This handler acts only on cancellation; after a normal completion, cleanup is left
            // to the finally block.
            deferred.invokeOnCompletion {
                if (deferred.isCancelled) {
                    OkWrapper.requestCache.remove(apiRequest.tag())
                    call.cancel()
                }
            }
            try {
                val response = call.execute()
                if (response.isSuccessful && response.body != null) {
                    // Only a 2xx response with a body is parsed here.
                    deferred.complete(Gson().fromJson(response.body!!.string(), ProjectTermNoticeListType().type))
                } else {
                    response.close()
                    deferred.complete(null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                deferred.complete(null)
            } finally {
                OkWrapper.requestCache.remove(apiRequest.tag())
            }
            // A failed request passes null to applyPage rather than skipping it.
            applyPage(deferred.await()?.data)
        }
    }
}
