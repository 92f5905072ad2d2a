/*
 * Loads the contact list from the "contract/list" endpoint and publishes it through StateLiveData
 * holders on a process-wide singleton. getAllMembers hands getAllMembersBody to
 * launchAndSmartPost, which receives the list it returns for allMembers. getFilterMembers runs
 * getFilterMembersBody on GlobalScope; that body also sorts by index letter and posts the value
 * and Success state to filterMembers itself. Both bodies run the OkHttp call synchronously and
 * keep it in OkWrapper.requestCache under the request tag while it runs. Every network failure
 * becomes an empty list.
 */
package com.garvefen.common.vm

import androidx.lifecycle.ViewModel
import com.garvefen.common.androidktx.okhttp.RequestWrapper
import com.garvefen.common.androidktx.okhttp.OkWrapper
import com.garvefen.common.androidktx.livedata.StateLiveData
import app.core.base.util.PinyinUtils
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.garvefen.common.bean.HttpResult
import com.garvefen.common.bean.User
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Locale
import com.garvefen.common.androidktx.okhttp.http

object FriendListVM : ViewModel() {
    @JvmField
    val count = StateLiveData<Int>()
    @JvmField
    val allMembers = StateLiveData<ArrayList<User>>()
    @JvmField
    val filterMembers = StateLiveData<ArrayList<User>>()

    /**
     * 获取全部成员
     */
    fun getAllMembers() {
        allMembers.launchAndSmartPost { getAllMembersBody() }
    }

    /**
     * 获取成员并按首字母排序
     */
    fun getFilterMembers() {
        // GlobalScope ties this work to no lifecycle and runs it on Dispatchers.Default, so the
        // blocking execute call stays off the main thread.
        GlobalScope.launch {
            getFilterMembersBody()
        }
    }

    /**
     * 请求成员列表并设置首字母
     */
    private suspend fun getAllMembersBody(): ArrayList<User> {
        var result: HttpResult<ArrayList<User>>? = null
        val request: RequestWrapper = "contract/list".http()
        // 给请求附加 tag，便于按 tag 取消
        val realRequest = request.buildPostRequest()
            .newBuilder()
            .tag(request.tag())
            .build()

        val call = OkWrapper.okHttpClient.newCall(realRequest)
        OkWrapper.requestCache[request.tag()] = call
        // Every branch below completes the deferred before await is reached, so await returns at
        // once with the body string or null.
        val deferred = CompletableDeferred<String?>()
        // 协程被取消时同时取消网络请求
        deferred.invokeOnCompletion {
            if (deferred.isCancelled) {
                OkWrapper.requestCache.remove(request.tag())
                call.cancel()
            }
        }
        try {
            // execute blocks the current thread until the response arrives or the call fails.
            val response = call.execute()
            // A non-2xx status or missing body closes the response and yields null, which later
            // becomes an empty list.
            if (response.isSuccessful && response.body != null) {
                deferred.complete(response.body!!.string())
            } else {
                response.close()
                deferred.complete(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            deferred.complete(null)
        } finally {
            // The tag is removed whether execute succeeds, fails or throws, so OkWrapper.requestCache
            // holds only calls still in flight.
            OkWrapper.requestCache.remove(request.tag())
        }
        val body = deferred.await()
        if (body != null) {
            // The date pattern governs how date fields of User are parsed. A body that is not
            // valid JSON makes fromJson throw here, outside the try, so the exception reaches the
            // caller.
            result = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                .fromJson(body, object : TypeToken<HttpResult<ArrayList<User>>>() {}.type)
        }
        // A missing result or null data gives an empty list, so the returned value is never null.
        val suc = result?.data ?: ArrayList()
        suc.forEach {
            // Users without a display name keep whatever index_letter the JSON gave them, possibly
            // null.
            if (it?.friendDisplayName != null) {
                val letter = PinyinUtils.getPinyinFirstLetter(it.friendDisplayName)?.uppercase(Locale.getDefault())
                it.index_letter = letter
            }
        }
        return suc
    }

    /**
     * 请求成员列表，按首字母排序后更新
     */
    private suspend fun getFilterMembersBody() {
        var result: HttpResult<ArrayList<User>>? = null
        val request: RequestWrapper = "contract/list".http()
        // 给请求附加 tag，便于按 tag 取消
        val realRequest = request.buildPostRequest()
            .newBuilder()
            .tag(request.tag())
            .build()

        val call = OkWrapper.okHttpClient.newCall(realRequest)
        OkWrapper.requestCache[request.tag()] = call
        val deferred = CompletableDeferred<String?>()
        // 协程被取消时同时取消网络请求
        deferred.invokeOnCompletion {
            if (deferred.isCancelled) {
                OkWrapper.requestCache.remove(request.tag())
                call.cancel()
            }
        }
        try {
            val response = call.execute()
            if (response.isSuccessful && response.body != null) {
                deferred.complete(response.body!!.string())
            } else {
                response.close()
                deferred.complete(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            deferred.complete(null)
        } finally {
            OkWrapper.requestCache.remove(request.tag())
        }
        val body = deferred.await()
        if (body != null) {
            result = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                .fromJson(body, object : TypeToken<HttpResult<ArrayList<User>>>() {}.type)
        }
        val suc = result?.data ?: ArrayList()
        suc.forEach {
            if (it.friendDisplayName != null) {
                it.index_letter = PinyinUtils.getPinyinFirstLetter(it.friendDisplayName).uppercase(Locale.getDefault())
            }
        }
        // Lists of zero or one element are already in order. sortBy puts null letters first, so
        // letters "B", null, "A" sort to null, "A", "B".
        if (suc.size > 1) {
            suc.sortBy { it.index_letter }
        }
        // The value is posted before the Success state, so observers of the state see the list
        // already queued.
        filterMembers.postValue(suc)
        filterMembers.state.postValue(StateLiveData.State.Success)
    }
}
