/*
 * Fetches article-related data over HTTP and hands each parsed result to the matching
 * StateLiveData holder through its launchAndSmartPost. Every request goes through fetchResult,
 * which tags the OkHttp call, registers it in OkWrapper.requestCache while it runs, executes it
 * synchronously and parses the body into the requested type. Responses arrive as HttpResult
 * wrappers, and the public methods keep only their data field. removeSave is the exception: it
 * runs in GlobalScope, posts nothing and only signals completion through an optional callback.
 */
package com.garvefen.common.vm

import com.garvefen.common.androidktx.okhttp.OkWrapper
import com.garvefen.common.androidktx.okhttp.RequestWrapper
import com.garvefen.common.androidktx.livedata.StateLiveData
import com.garvefen.common.androidktx.core.toJson
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garvefen.common.bean.Article
import com.garvefen.common.bean.ArticleBanner
import com.garvefen.common.bean.Channel
import com.garvefen.common.bean.HttpResult
import com.garvefen.common.bean.ListWrapper
import com.garvefen.common.bean.Subject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.lang.reflect.Type
import com.garvefen.common.androidktx.okhttp.http

class ArticleVM : PageListVM<Article>() {

    val channels = StateLiveData<ArrayList<Channel>>()
    var articles = StateLiveData<List<Article>>()

    val articleListWrapper = StateLiveData<ListWrapper<Article>>()

    val banners = StateLiveData<List<ArticleBanner>>()

    val subjects = StateLiveData<List<Subject>>()
    val subjectList = StateLiveData<List<Subject>>()

    val articleList = StateLiveData<List<Article>>()
    val articleListByChannel = StateLiveData<List<Article>>()

    var article = StateLiveData<Article>()
    var audioArticles = StateLiveData<List<Article>>()

    var savedArticles = StateLiveData<List<Article>>()

    var url = ""

    override fun loadData() {
        GlobalScope.launch { }
    }

    fun getAllChannel() {
        channels.launchAndSmartPost {
            val httpRequest = "channel/all".http()
            // The lambda's value is what reaches channels, and ?.data turns a failed fetch (null
            // from fetchResult) into null rather than an exception.
            fetchResult<HttpResult<ArrayList<Channel>>>(
                httpRequest,
                httpRequest.buildGetRequest(),
                object : TypeToken<HttpResult<ArrayList<Channel>>>() {}.type
            )?.data
        }
    }

    fun getArticleAudioData(articleId: Long) {
        audioArticles.launchAndSmartPost {
            val httpRequest = "article/list/audio".http()
            // Parameters are attached to the wrapper before buildPostRequest is called on it.
            httpRequest.params(
                "article_id" to articleId,
            )
            fetchResult<HttpResult<List<Article>>>(
                httpRequest,
                httpRequest.buildPostRequest(),
                object : TypeToken<HttpResult<List<Article>>>() {}.type
            )?.data
        }
    }

    fun getArticlesByChannel(
        channelId: Long,
        customerId: Long,
        page: Int,
        pageSize: Int
    ) {
        // page and pageSize go to the server as given, with no range check here.
        articles.launchAndSmartPost {
            val httpRequest = "article/pageList/channel".http()
            httpRequest.params(
                "channelId" to channelId,
                "customerId" to customerId,
                "page" to page,
                "pageSize" to pageSize
            )
            fetchResult<HttpResult<List<Article>>>(
                httpRequest,
                httpRequest.buildPostRequest(),
                object : TypeToken<HttpResult<List<Article>>>() {}.type
            )?.data
        }
    }

    /**
     * Runs outside launchAndPost, so the result is dropped and no observer is notified; [then], if
     * given, runs on the request's background thread once the request has finished (or failed).
     */
    @JvmOverloads
    fun removeSave(customerId: Long, articleId: Long, then: Runnable? = null) {
        GlobalScope.launch {
            val httpRequest = "article/collect/remove".http()
            // The ids travel as a JSON body built from the map, not as wrapper params, and the
            // parsed data is discarded.
            fetchResult<HttpResult<Any>>(
                httpRequest,
                httpRequest.buildPostRequest(
                    mapOf(
                        "customer_id" to customerId,
                        "article_id" to articleId
                    ).toJson()
                ),
                object : TypeToken<HttpResult<Any>>() {}.type
            )?.data
            then?.run()
        }
    }

    // Runs the request tagged with the wrapper's tag, keeps the call registered so it can be
    // cancelled while pending, and yields the parsed body or null on failure.
    private suspend inline fun <reified T> fetchResult(
        httpRequest: RequestWrapper,
        request: Request,
        type: Type
    ): T? {
        // The wrapper's tag goes on the OkHttp request and is also the key in OkWrapper.requestCache,
        // so a pending call can be found and cancelled by that tag.
        val call = OkWrapper.okHttpClient.newCall(request.newBuilder().tag(httpRequest.tag()).build())
        OkWrapper.requestCache[httpRequest.tag()] = call
        // The deferred carries the result back to the caller, and its completion handler only acts
        // when the deferred is cancelled.
        val deferred = CompletableDeferred<T?>()
        deferred.invokeOnCompletion {
            if (deferred.isCancelled) {
                OkWrapper.requestCache.remove(httpRequest.tag())
                call.cancel()
            }
        }
        try {
            // This blocks the coroutine's thread until the response arrives; reified T is what
            // allows the class check below, hence the inline modifier.
            val response = call.execute()
            if (response.isSuccessful && response.body != null) {
                // The check sees only the erased class: for HttpResult<List<Article>>,
                // T::class.java is HttpResult, so the else branch runs.
                when (T::class.java) {
                    String::class.java -> {
                        val result = response.body!!.string() as T
                        deferred.complete(result)
                    }
                    File::class.java -> {
                        // The File branch depends on savePath having been set on the wrapper,
                        // since !! throws otherwise and the catch below turns that into null.
                        val file = File(httpRequest.savePath!!)
                        if (!file.exists()) {
                            file.createNewFile()
                        }
                        response.body!!.byteStream().copyTo(FileOutputStream(file))
                        val result = file as T
                        deferred.complete(result)
                    }
                    else -> {
                        // The explicit type keeps the generic arguments, such as List<Article>,
                        // that T::class.java loses, so Gson builds the nested objects correctly.
                        val result = Gson().fromJson<T>(response.body!!.string(), type)
                        deferred.complete(result)
                    }
                }
            } else {
                // A non-success status or missing body closes the response and gives null instead
                // of throwing.
                response.close()
                deferred.complete(null)
            }
        } catch (e: Exception) {
            // Any exception, whether network, file or Gson parsing, is printed and becomes a null
            // result for the caller.
            e.printStackTrace()
            deferred.complete(null)
        } finally {
            // The cache entry is dropped on every exit path, so the tag stops pointing at a
            // finished call.
            OkWrapper.requestCache.remove(httpRequest.tag())
        }
        // Each branch above has already completed the deferred, so this returns its value straight
        // away.
        return deferred.await()
    }
}
