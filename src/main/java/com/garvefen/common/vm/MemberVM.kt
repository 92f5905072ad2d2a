/*
 * Keeps the data of a member screen as observable state: a paged list of chat summaries plus the
 * contract, customer and card results. loadData and the two contract methods each build a tagged
 * OkHttp call, keep it in OkWrapper.requestCache under request.tag() while it runs, execute it,
 * and turn the response into a nullable HttpResult through a CompletableDeferred. The list data
 * goes to applyPage. Every other request hands its data, or null, to launchAndSmartPost on its own
 * StateLiveData. groupId must be set before loadData, since each call reads it when it runs.
 */
package com.garvefen.common.vm

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garvefen.common.bean.CardGetData
import com.garvefen.common.bean.CardInfo
import com.garvefen.common.bean.ConsumerInfo
import com.garvefen.common.bean.HttpResult
import com.garvefen.common.bean.ListWrapper
import com.garvefen.common.bean.ServiceItem
import com.garvefen.common.bean.TagInfo
import com.garvefen.common.bean.User
import com.garvefen.common.im.bean.ChatMsg
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.launch
import com.garvefen.common.androidktx.livedata.StateLiveData
import com.garvefen.common.androidktx.okhttp.OkWrapper
import com.garvefen.common.androidktx.okhttp.http
import com.garvefen.common.androidktx.okhttp.post

/**
 * Loads ChatMsg pages from chat/summary-list and runs the contract requests; each request result
 * goes to one of the StateLiveData values below.
 */
@OptIn(InternalCoroutinesApi::class)
class MemberVM : PageListVM<ChatMsg>() {

    /**
     * Filled by the first request of getMemberInfo with the data of customer/info.
     */
    val consumer = StateLiveData<ConsumerInfo>()

    /**
     * Read on each loadData call and sent as group_id; the empty default is sent as it stands.
     */
    var groupId = ""

    val tags = StateLiveData<ArrayList<TagInfo>>()
    
    val cards = StateLiveData<ArrayList<CardInfo>>()
    
    /**
     * Filled by the second request of getMemberInfo with the list from customer/service/list.
     */
    val services = StateLiveData<ArrayList<ServiceItem>>()

    val user = StateLiveData<User>()

    /**
     * Receives the User data of contract/get; null when the call fails or the server answers with
     * an error status.
     */
    val contractUser = StateLiveData<User>()

    val message = StateLiveData<String>()

    val errorMessage = StateLiveData<String>()

    /**
     * Receives the data string of contract/unblock, or null when the call fails.
     */
    val unblockResult = StateLiveData<String>()

    init {
        // Created and not kept
        StateLiveData<Any>()
    }

    /**
     * Runs on GlobalScope, so the request is not cancelled with this object, and call.execute
     * blocks the coroutine's thread until the response arrives; pageNum comes from PageListVM and
     * is read when the params are built.
     */
    override fun loadData() {
        GlobalScope.launch {
            val request = "chat/summary-list".http()
            request.params(
                "page" to pageNum,
                "group_id" to groupId
            )
            // The request is tagged with request.tag(), the same key the call is stored under in OkWrapper.requestCache.
            val taggedRequest = request.buildPostRequest().newBuilder().tag(request.tag()).build()
            // Keeping the call in requestCache under its tag lets it be found by that tag while it
            // runs.
            val call = OkWrapper.okHttpClient.newCall(taggedRequest)
            OkWrapper.requestCache[request.tag()] = call
            // A null result stands for any failure, so applyPage gets null instead of an
            // exception.
            val deferred = CompletableDeferred<HttpResult<ListWrapper<ChatMsg>>?>()
            // Drop and cancel the call once the result is cancelled
            deferred.invokeOnCompletion(onCancelling = false, invokeImmediately = true) {
                // On normal completion isCancelled is false, so this handler does nothing; in that
                // case the finally block below removes the cache entry.
                if (deferred.isCancelled) {
                    OkWrapper.requestCache.remove(request.tag())
                    call.cancel()
                }
            }
            try {
                // Synchronous execute; network errors are thrown here and caught below.
                val response = call.execute()
                // Non-2xx codes such as 404 or 500, or a missing body, end in null.
                if (response.isSuccessful && response.body != null) {
                    if (HttpResult::class.java == String::class.java) {
                        deferred.complete(response.body!!.string() as HttpResult<ListWrapper<ChatMsg>>)
                    } else if (HttpResult::class.java == File::class.java) {
                        val file = File(request.savePath!!)
                        if (!file.exists()) {
                            file.createNewFile()
                        }
                        response.body!!.byteStream().copyTo(FileOutputStream(file))
                        deferred.complete(file as HttpResult<ListWrapper<ChatMsg>>)
                    } else {
                        // The anonymous TypeToken keeps the generic arguments
                        // ListWrapper<ChatMsg>, which erasure would otherwise lose, so Gson builds
                        // typed list items.
                        deferred.complete(
                            Gson().fromJson(
                                response.body!!.string(),
                                object : TypeToken<HttpResult<ListWrapper<ChatMsg>>>() {}.type
                            )
                        )
                    }
                } else {
                    // The body is not read on this path, so closing the response releases its
                    // connection.
                    response.close()
                    deferred.complete(null)
                }
            } catch (e: Exception) {
                // Any exception, including a Gson parse error on malformed JSON, completes with
                // null.
                e.printStackTrace()
                deferred.complete(null)
            } finally {
                // Runs on success, failure and exception alike, so the cache holds the call only
                // while it is executing.
                OkWrapper.requestCache.remove(request.tag())
            }
            // Every path above has already completed the deferred, so await returns at once;
            // applyPage gets the ListWrapper or null.
            applyPage(deferred.await()?.data)
        }
    }

    /**
     * Same flow as loadData, but the body is JSON built by Gson from the map, e.g. friend_id "42"
     * gives {"friend_id":"42"}, passed to buildPostRequest(json) instead of form params.
     */
    fun getContractGet(friend_id: String) {
        // The block's last expression, User or null, is the value handed to
        // contractUser.launchAndSmartPost.
        contractUser.launchAndSmartPost {
            val request = "contract/get".http()
            val json = Gson().toJson(mapOf("friend_id" to friend_id))
            val taggedRequest = request.buildPostRequest(json).newBuilder().tag(request.tag()).build()
            val call = OkWrapper.okHttpClient.newCall(taggedRequest)
            OkWrapper.requestCache[request.tag()] = call
            val deferred = CompletableDeferred<HttpResult<User>?>()
            // Drop and cancel the call once the result is cancelled
            deferred.invokeOnCompletion(onCancelling = false, invokeImmediately = true) {
                if (deferred.isCancelled) {
                    OkWrapper.requestCache.remove(request.tag())
                    call.cancel()
                }
            }
            try {
                val response = call.execute()
                if (response.isSuccessful && response.body != null) {
                    if (HttpResult::class.java == String::class.java) {
                        deferred.complete(response.body!!.string() as HttpResult<User>)
                    } else if (HttpResult::class.java == File::class.java) {
                        val file = File(request.savePath!!)
                        if (!file.exists()) {
                            file.createNewFile()
                        }
                        response.body!!.byteStream().copyTo(FileOutputStream(file))
                        deferred.complete(file as HttpResult<User>)
                    } else {
                        deferred.complete(
                            Gson().fromJson(
                                response.body!!.string(),
                                object : TypeToken<HttpResult<User>>() {}.type
                            )
                        )
                    }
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
            // data of the parsed HttpResult, or null when the deferred was completed with null.
            deferred.await()?.data
        }
    }

    /**
     * Same JSON body and call flow as getContractGet, parsed as HttpResult<String>.
     */
    fun getContractUnBlock(friend_id: String) {
        unblockResult.launchAndSmartPost {
            val request = "contract/unblock".http()
            val json = Gson().toJson(mapOf("friend_id" to friend_id))
            val taggedRequest = request.buildPostRequest(json).newBuilder().tag(request.tag()).build()
            val call = OkWrapper.okHttpClient.newCall(taggedRequest)
            OkWrapper.requestCache[request.tag()] = call
            val deferred = CompletableDeferred<HttpResult<String>?>()
            // Drop and cancel the call once the result is cancelled
            deferred.invokeOnCompletion(onCancelling = false, invokeImmediately = true) {
                if (deferred.isCancelled) {
                    OkWrapper.requestCache.remove(request.tag())
                    call.cancel()
                }
            }
            try {
                val response = call.execute()
                if (response.isSuccessful && response.body != null) {
                    if (HttpResult::class.java == String::class.java) {
                        deferred.complete(response.body!!.string() as HttpResult<String>)
                    } else if (HttpResult::class.java == File::class.java) {
                        val file = File(request.savePath!!)
                        if (!file.exists()) {
                            file.createNewFile()
                        }
                        response.body!!.byteStream().copyTo(FileOutputStream(file))
                        deferred.complete(file as HttpResult<String>)
                    } else {
                        deferred.complete(
                            Gson().fromJson(
                                response.body!!.string(),
                                object : TypeToken<HttpResult<String>>() {}.type
                            )
                        )
                    }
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
            // The String data, or null on failure, becomes the value for unblockResult.
            deferred.await()?.data
        }
    }

    /** Member card (consumer) and services (services) of one customer; the endpoints are not known, these paths are assumed. */
    fun getMemberInfo(customerId: String) {
        // customerId is sent as customer_id in both requests, and each result goes only to its own
        // StateLiveData.
        consumer.launchAndSmartPost {
            "customer/info".http().params("customer_id" to customerId).post<HttpResult<ConsumerInfo>>().await()?.data
        }
        // The list is parsed as ArrayList<ServiceItem> through post's type parameter; a failed
        // request yields null.
        services.launchAndSmartPost {
            "customer/service/list".http().params("customer_id" to customerId).post<HttpResult<ArrayList<ServiceItem>>>().await()?.data
        }
    }

    /** Card details of the signed-in customer (old client path card/get); its servicePackageDesc holds the upgrade page. */
    val cardGetData = StateLiveData<CardGetData>()

    /**
     * Posts card/get with no parameters and passes the CardGetData, or null on failure, to
     * cardGetData.
     */
    fun getCardGet() {
        cardGetData.launchAndSmartPost {
            "card/get".http().post<HttpResult<CardGetData>>().await()?.data
        }
    }
}
