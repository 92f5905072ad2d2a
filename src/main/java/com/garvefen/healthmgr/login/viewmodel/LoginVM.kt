/*
 * Each public method builds one request object from the shared AuthRepository and points a
 * LiveData at its result, replacing the earlier source. Only codeData, loginData, userData and
 * welcomeInfo are fed in this class.
 */
package com.garvefen.healthmgr.login.viewmodel

import androidx.lifecycle.ViewModel
import app.login.request.AuthRepository
import app.login.request.LoginSmsSend
import app.login.request.UserSelfQuery
import app.login.request.WelcomeInfoQuery
import app.login.request.WxBindRequest
import app.network.JsonRequestBody
import app.user.token.UserTokenStore
import com.garvefen.common.bean.LoginVO
import com.garvefen.common.bean.TokenResult
import com.garvefen.common.bean.User
import com.garvefen.common.bean.WxPayCbDataBean
import com.garvefen.common.bean.WxPayDataBean
import com.garvefen.common.livedata.SingleSourceLiveData
import com.garvefen.common.network.model.Resource
import com.garvefen.healthmgr.splash.bean.WelcomeInfo

/**
 * View model of the login screens; each request's result is swapped into its SingleSourceLiveData.
 */
class LoginVM : ViewModel() {
    val repository = AuthRepository()
    @JvmField val welcomeInfo = SingleSourceLiveData<Resource<WelcomeInfo>>()
    @JvmField val codeData = SingleSourceLiveData<Resource<Any>>()
    @JvmField val loginData = SingleSourceLiveData<Resource<TokenResult>>()
    @JvmField val userData = SingleSourceLiveData<Resource<User>>()
    @JvmField val wechatTokenInfo = SingleSourceLiveData<Resource<TokenResult>>()
    @JvmField val phoneCheckData = SingleSourceLiveData<Resource<Boolean>>()
    @JvmField val resultData = SingleSourceLiveData<Resource<Boolean>>()
    @JvmField val wxPayData = SingleSourceLiveData<Resource<WxPayDataBean>>()
    @JvmField val wxPayCbData = SingleSourceLiveData<Resource<WxPayCbDataBean>>()

    /**
     * A new LoginSmsSend is built on every call and replaces the one codeData followed before.
     */
    fun requestCode(phone: String) = codeData.setSource(LoginSmsSend(repository, phone).result)

    /**
     * Phone, SMS code and openId go into one WxBindRequest whose TokenResult feeds loginData.
     */
    fun login(phone: String, code: String, openId: String) = loginData.setSource(WxBindRequest(phone, code, openId, repository).result)

    fun login(vo: LoginVO) {
        // The tokens reach UserTokenStore before the user and welcome-info requests are created.
        UserTokenStore.instance.token = vo.token
        UserTokenStore.instance.imToken = vo.imToken
        // The user query's body is built from an empty map.
        userData.setSource(UserSelfQuery(repository, JsonRequestBody.toRequestBody(emptyMap())).result)
        welcomeInfo.setSource(WelcomeInfoQuery(repository).result)
    }
}
