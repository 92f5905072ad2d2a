/*
 * Runs phone-and-code login and SMS code requests, each publishing its outcome through a
 * StateLiveData via launchAndSmartPost. Login stores the token and IM token, posts the IM token on
 * the "EventConnectIM" bus, then fetches the profile; only a parsed profile leads to saving the
 * user and connecting RongIM. Failures set errMsg and return null.
 */
package com.garvefen.healthmgr.vm

import androidx.lifecycle.ViewModel

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garvefen.common.App
import com.garvefen.common.androidktx.livedata.StateLiveData
import com.garvefen.common.androidktx.okhttp.http
import com.garvefen.common.androidktx.okhttp.post
import com.garvefen.common.bean.HttpResult
import com.garvefen.common.bean.TokenResult
import com.garvefen.common.bean.User
import com.garvefen.common.data.SpHelper
import app.vm.coroutine.AppSession

import io.rong.imlib.RongIMClient

class LoginVM : ViewModel() {

    val loginData = StateLiveData<TokenResult>()

    val sendSmsData = StateLiveData<Any>()

    /**
     * 登录
     */
    fun login(phone: String, code: String) {
        loginData.launchAndSmartPost {
            val result = http("customer/login")
                .params(
                    mapOf(
                        "phone" to phone,
                        "code" to code
                    )
                )
                .post<HttpResult<TokenResult>>()
                .await()
            // A missing data field counts as failure, whether the response is null or not; errMsg
            // falls back to an empty string when there is no message.
            if (result?.data == null) {
                loginData.errMsg = result?.msg ?: ""
                return@launchAndSmartPost result?.data
            }
            SpHelper.saveToken(result.data!!.token)
            SpHelper.saveImToken(result.data!!.imToken)
            LiveEventBus.get<Any>("EventConnectIM").post(result.data!!.imToken)

            //获取用户资料
            val userResult = http("customer/self").post<String>().await()
            // The profile arrives as a raw string and is parsed here, with lenient Gson and this
            // date pattern; a failed profile fetch still lets login return the token result.
            val gd = GsonBuilder()
                .setLenient()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create()
            // The anonymous TypeToken subclass keeps the generic HttpResult<User> type for Gson.
            val tp =  object : TypeToken<HttpResult<User>>() {}
            val userHttpResult : HttpResult<User>? = userResult?.run {
                gd.fromJson<HttpResult<User>>(this, tp.type)
            }
            userHttpResult?.data?.run {
                AppSession.saveUser(this)
                RongIMClient.connect(result.data!!.imToken, app.im.ImConnectCallback())
            }
            return@launchAndSmartPost result.data
        }
    }

    /**
     * 获取短信验证码
     */
    fun sendSms(phone: String) {
        sendSmsData.launchAndSmartPost {
            val result = http("sms/send")
                .params(
                    mapOf(
                        "phone" to phone
                    )
                )
                .post<HttpResult<Any>>()
                .await()
            // A null response skips this branch and is returned as null without setting errMsg.
            if (result != null && !result.isSuccess()) {
                sendSmsData.errMsg = result.msg
                return@launchAndSmartPost null
            }
            return@launchAndSmartPost result
        }
    }
}
