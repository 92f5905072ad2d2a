package com.garvefen.common.vm

import app.core.base.net.http.CallManager
import app.vm.coroutine.AppSession
import com.google.gson.Gson
import com.just.agentweb.W0
import com.just.agentweb.o2
import com.garvefen.common.bean.HttpResult
import com.garvefen.common.bean.ListWrapper
import com.garvefen.common.bean.ProjectTermNotice
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ProjectTermNoticeVM : PageListVM<ProjectTermNotice.DataBean>() {
    var termId: Long? = null

    override fun load() {
        GlobalScope.launch {
            // Doctors and other users read notices from different endpoints; the request body is
            // the same for both.
            val url = if (AppSession.isDoctor) {
                "project/doctor/term/notice/list"
            } else {
                "project/term/notice"
            }
            val apiRequest = url.W0()
            // termId may still be null here; it is sent as given, and pageNum selects the page.
            val params = mapOf("id" to termId, "page" to pageNum)
            val request = apiRequest.post(apiRequest.toJsonBody(params.o2()))
            // The call is tagged and registered so it can be cancelled by tag
            val call = CallManager.client.newCall(request.newBuilder().tag(apiRequest.tag).build())
            CallManager.calls[apiRequest.tag] = call
            val deferred = CompletableDeferred<HttpResult<ListWrapper<ProjectTermNotice.DataBean>>?>()
            // Only cancellation drops the registry entry and aborts the HTTP call; a normal
            // completion is left to the finally block.
            deferred.invokeOnCompletion {
                if (deferred.isCancelled) {
                    CallManager.calls.remove(apiRequest.tag)
                    call.cancel()
                }
            }
            try {
                val response = call.execute()
                if (response.isSuccessful && response.body != null) {
                    // A non-null body does not guarantee valid JSON; a parse failure lands in the
                    // catch and yields null.
                    deferred.complete(Gson().fromJson(response.body!!.string(), ProjectTermNoticeListType().type))
                } else {
                    deferred.complete(null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                deferred.complete(null)
            } finally {
                // Runs on every path so a finished or failed call never stays registered under its
                // tag.
                CallManager.calls.remove(apiRequest.tag)
            }
            // A failed request passes null to update rather than skipping it.
            update(deferred.await()?.data)
        }
    }
}
