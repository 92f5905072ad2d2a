package com.garvefen.common.androidktx.okhttp

import okhttp3.Call
import okhttp3.OkHttpClient
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/** Client and settings shared by the String.http() requests. */
object OkWrapper {
    /** baseUrlTag of requests on the app's own server; any other tag means an absolute url. */
    const val DefaultUrlTag = "default"

    /** Base url of DefaultUrlTag requests, read on each request (the app points it at its server root). */
    @JvmField
    var baseUrl: () -> String = { "" }

    /**
     * Replacing it affects only later calls; 15 s to connect, 30 s between reads.
     */
    @JvmField
    var okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    /** Calls in flight by request tag. */
    @JvmField
    val requestCache = ConcurrentHashMap<Any, Call>()
}
