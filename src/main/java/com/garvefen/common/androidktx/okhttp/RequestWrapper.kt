package com.garvefen.common.androidktx.okhttp

import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/** One request to build: url, headers, params (File values make a multipart body) and an optional save path. */
class RequestWrapper(private val httpTag: Any, val url: String) {
    /**
     * A list, not a map: repeated header names are all sent.
     */
    private val headers = arrayListOf<Pair<String, String>>()
    /**
     * Insertion order is kept, so params reach the query or body in the order added.
     */
    private val params = arrayListOf<Pair<String, Any>>()

    /** Where a File result is written. */
    var savePath: String? = null

    fun tag() = httpTag

    fun savePath(path: String) = apply { savePath = path }

    fun headers(vararg pairs: Pair<String, Any?>) = apply {
        pairs.forEach { (k, v) -> if (v != null) headers.add(k to v.toString()) }
    }

    /** Null values are left out. */
    fun params(vararg pairs: Pair<String, Any?>) = apply {
        pairs.forEach { (k, v) -> if (v != null) params.add(k to v) }
    }

    /**
     * Map entries pass the same null filter.
     */
    fun params(map: Map<String, Any?>) = params(*map.toList().toTypedArray())

    /**
     * The OkHttp request carries the same tag as the wrapper.
     */
    private fun builder(url: String) = Request.Builder().url(url).tag(httpTag).apply {
        headers.forEach { (k, v) -> addHeader(k, v) }
    }

    fun buildGetRequest(): Request {
        // toHttpUrl throws IllegalArgumentException for a malformed url, and this runs outside
        // execute's catch.
        val u = url.toHttpUrl().newBuilder()
        // Appended to any query already in url and percent-encoded, e.g. "user/list" plus ("page"
        // to 2) ends in "user/list?page=2".
        params.forEach { (k, v) -> u.addQueryParameter(k, v.toString()) }
        return builder(u.build().toString()).get().build()
    }

    /** POST with json as body when given, else the params as a form (multipart when a param is a File). */
    fun buildPostRequest(json: String? = null): Request {
        val body = when {
            json != null -> json.toRequestBody("application/json; charset=utf-8".toMediaType())
            // One File param makes the whole body multipart; the other values become plain text
            // parts.
            params.any { it.second is File } -> MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                params.forEach { (k, v) ->
                    if (v is File) addFormDataPart(k, v.name, v.asRequestBody("application/octet-stream".toMediaType()))
                    else addFormDataPart(k, v.toString())
                }
            }.build()
            else -> FormBody.Builder().apply { params.forEach { (k, v) -> add(k, v.toString()) } }.build()
        }
        return builder(url).post(body).build()
    }
}
