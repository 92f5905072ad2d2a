package com.garvefen.healthmgr.login.viewmodel

import androidx.lifecycle.ViewModel
import app.login.request.AuthRepository
import com.garvefen.common.livedata.SingleSourceLiveData
import com.garvefen.common.network.model.Resource
import com.garvefen.healthmgr.splash.bean.WelcomeInfo

/**
 * View model of the login screens; each request's result is swapped into its SingleSourceLiveData.
 */
class LoginVM : ViewModel() {
    val repository = AuthRepository()

    @JvmField
    val welcomeInfo = SingleSourceLiveData<Resource<WelcomeInfo>>()
}
