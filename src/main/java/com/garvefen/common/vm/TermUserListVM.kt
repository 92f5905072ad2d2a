/*
 * Fetches the customers of a doctor's term, tags each user with an uppercase index letter, and
 * publishes the sorted list through the singleton's termUsers LiveData. The request is a blocking
 * OkHttp call inside a GlobalScope coroutine. It stays in OkWrapper.requestCache under its tag
 * until it finishes. Failures are not reported as errors: they yield an empty list, and the state
 * still becomes Success.
 */
package com.garvefen.common.vm

import androidx.lifecycle.ViewModel
import com.garvefen.common.androidktx.okhttp.OkWrapper
import app.core.base.util.PinyinUtils
import com.garvefen.common.androidktx.livedata.StateLiveData
import com.google.gson.Gson
import com.garvefen.common.androidktx.okhttp.http
import com.garvefen.common.androidktx.core.toJson
import com.garvefen.common.bean.HttpResult
import com.garvefen.common.bean.User
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Locale

object TermUserListVM : ViewModel() {
    val termUsers = StateLiveData<ArrayList<User>>()

    fun getProjectDoctorTermCustomer(termId: Long) {
        GlobalScope.launch {
            val apiRequest = "project/doctor/term/customer".http()
            val content = mapOf("id" to termId).toJson()
            val request = apiRequest.buildPostRequest(content)
            // The call is tagged and registered so it can be cancelled by tag
            val call = OkWrapper.okHttpClient.newCall(request.newBuilder().tag(apiRequest.tag()).build())
            OkWrapper.requestCache[apiRequest.tag()] = call
            val deferred = CompletableDeferred<HttpResult<ArrayList<User>>?>()
            deferred.invokeOnCompletion {
                if (deferred.isCancelled) {
                    OkWrapper.requestCache.remove(apiRequest.tag())
                    call.cancel()
                }
            }
            try {
                val response = call.execute()
                if (response.isSuccessful && response.body != null) {
                    deferred.complete(Gson().fromJson(response.body!!.string(), TermUserListType().type))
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
            // A failed request and a null data field both fall back to an empty list.
            val list = deferred.await()?.data ?: ArrayList()

            list.forEach {
                // When getPinyinFirstLetter returns null the letter is "#"; otherwise it is
                // uppercased with the default locale.
                it.index_letter = PinyinUtils.getPinyinFirstLetter(it.friendDisplayName)?.uppercase(Locale.getDefault()) ?: "#"
            }
            // Sorting is skipped for zero or one element. sortBy is stable, so equal letters keep
            // server order, and "#" (code 35) sorts before "A" (65).
            if (list.size > 1) {
                list.sortBy {
                    it.index_letter
                }
            }
            // postValue is needed because this runs off the main thread, and the list is posted
            // before the Success state.
            termUsers.postValue(list)
            termUsers.state.postValue(StateLiveData.State.Success)
        }
    }
}
