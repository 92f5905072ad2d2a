package com.garvefen.common.androidktx.okhttp

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.lang.reflect.Type

/**
 * A request to this url; with DefaultUrlTag the url is a path on the app's server (OkWrapper.baseUrl),
 * with any other tag it is used as it is.
 */
fun String.http(httpTag: Any = this, baseUrlTag: String = OkWrapper.DefaultUrlTag): RequestWrapper =
    RequestWrapper(httpTag, if (baseUrlTag == OkWrapper.DefaultUrlTag) OkWrapper.baseUrl() + this else this)

fun http(url: String): RequestWrapper = url.http()

/** GET run at once on the calling thread (use inside a coroutine); null on any failure. */
inline fun <reified T> RequestWrapper.get(): Deferred<T?> = CompletableDeferred<T?>(execute<T>(buildGetRequest(), genericType<T>()))

/**
 * Blocks like get(); the returned Deferred is already complete.
 */
inline fun <reified T> RequestWrapper.post(): Deferred<T?> = CompletableDeferred<T?>(execute<T>(buildPostRequest(), genericType<T>()))

/**
 * The json body replaces any params set on the wrapper.
 */
inline fun <reified T> RequestWrapper.postJson(json: String): Deferred<T?> =
    CompletableDeferred<T?>(execute<T>(buildPostRequest(json), genericType<T>()))

/** Asynchronous GET; the callback runs on an OkHttp thread. */
inline fun <reified T> RequestWrapper.get(cb: HttpCallback<T>) = enqueue(buildGetRequest(), genericType<T>(), cb)

/**
 * Like get(cb), the callback runs off the main thread.
 */
inline fun <reified T> RequestWrapper.post(cb: HttpCallback<T>) = enqueue(buildPostRequest(), genericType<T>(), cb)

/**
 * Reified T keeps its type arguments, e.g. List<User> instead of a raw List, so Gson builds the
 * right element type.
 */
inline fun <reified T> genericType(): Type = object : TypeToken<T>() {}.type

/**
 * Lenient parsing accepts slightly malformed JSON; Date fields are read in this pattern.
 */
private val gson = GsonBuilder().setLenient().setDateFormat("yyyy-MM-dd HH:mm:ss").create()

/** The body as String, as a File written to savePath, or parsed from JSON to type. */
@Suppress("UNCHECKED_CAST")
private fun <T> RequestWrapper.parse(response: Response, type: Type): T {
    // Callers reach this only after checking that the body is non-null.
    val body = response.body!!
    return when (type) {
        String::class.java -> body.string() as T
        // savePath must be set for File results; otherwise the exception here becomes null in
        // execute or onFail in enqueue. The body is streamed to disk, not held in memory.
        File::class.java -> File(savePath!!).also { f -> body.byteStream().use { i -> f.outputStream().use { i.copyTo(it) } } } as T
        else -> gson.fromJson(body.string(), type)
    }
}

/**
 * Registered by tag while in flight; a later call with the same tag replaces the entry.
 */
private fun RequestWrapper.newCall(request: Request): Call =
    OkWrapper.okHttpClient.newCall(request).also { OkWrapper.requestCache[tag()] = it }

fun <T> RequestWrapper.execute(request: Request, type: Type): T? =
    try {
        // use closes the response on every path; a non-2xx code or missing body gives null.
        newCall(request).execute().use { if (it.isSuccessful && it.body != null) parse<T>(it, type) else null }
    } catch (e: Exception) {
        // Any exception, parse errors included, becomes a null result.
        e.printStackTrace()
        null
    } finally {
        // Runs after success and failure alike, so the entry goes once the call ends.
        OkWrapper.requestCache.remove(tag())
    }

fun <T> RequestWrapper.enqueue(request: Request, type: Type, cb: HttpCallback<T>) {
    newCall(request).enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            OkWrapper.requestCache.remove(tag())
            cb.onFail(e)
        }

        override fun onResponse(call: Call, response: Response) {
            OkWrapper.requestCache.remove(tag())
            // Parse failures are swallowed here and reported below through onFail.
            val result = try {
                response.use { if (it.isSuccessful && it.body != null) parse<T>(it, type) else null }
            } catch (e: Exception) {
                null
            }
            // The failure message carries the url and HTTP code; the code can be 2xx when the body
            // did not parse.
            if (result != null) cb.onSuccess(result)
            else cb.onFail(IOException("request to ${request.url} failed; http code: ${response.code}"))
        }
    })
}
