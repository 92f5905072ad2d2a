/*
 * Adds the stored token as a "token" header to outgoing requests, then checks JSON responses for
 * the logout code; the response itself is returned unchanged.
 */
package com.garvefen.common.http

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.garvefen.common.App
import com.garvefen.common.bean.HttpResult
import com.garvefen.common.data.SpHelper
import app.vm.coroutine.AppSession
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.nio.charset.Charset

class TokenInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val builder = request.newBuilder()
        var token = SpHelper.getToken()
        // Without a stored token, the request goes out unmodified.
        if (token != null) request = builder.addHeader("token", token).build()
        val response = chain.proceed(request)
        val mediaType = response.header("content-type")
        if (mediaType != null) {
            // Substring match, so "application/json; charset=utf-8" also qualifies.
            if (mediaType.contains("application/json")) {
                val buffer = response.body?.source()
                // Buffers the whole body, then reads a clone, so the body is still unread for
                // whoever consumes the returned response.
                buffer?.request(Long.MAX_VALUE)
                val clone = buffer?.buffer?.clone()
                // Always decoded as UTF-8, whatever charset the header names.
                val json = clone?.readString(Charset.forName("UTF-8"))
                val httpResult: HttpResult<Any>? = json?.let {
                    // Each JSON response is parsed leniently with a newly built Gson.
                    GsonBuilder().setLenient().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                        .fromJson<HttpResult<Any>>(it, object : TypeToken<HttpResult<Any>>() {}.type)
                }
                if (httpResult != null) {
                    // code 99: 退出登录并跳转登录页
                    if (httpResult.code == 99) {
                        AppSession.logout2()
                        App.appProxy?.enterLogin(true)
                    }
                }
            }
        }
        return response
    }
}
