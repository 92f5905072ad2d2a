package com.garvefen.common.androidktx.livedata

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** A NoStickyLiveData that also carries the load state of its value. */
class StateLiveData<T> : NoStickyLiveData<T>() {

    enum class State {
        Idle, Loading, Success, Error, Empty
    }

    val state = MutableLiveData(State.Idle)
    var errMsg: String? = null

    fun postLoading() = state.postValue(State.Loading)

    fun postSuccess() = state.postValue(State.Success)

    fun postValueAndSuccess(value: T) {
        postValue(value)
        postSuccess()
    }

    @JvmOverloads
    fun postEmpty(value: T? = null) {
        postValue(value)
        state.postValue(State.Empty)
    }

    @JvmOverloads
    fun postError(error: String? = null, postNull: Boolean = false) {
        if (!error.isNullOrEmpty()) errMsg = error
        if (postNull) postValue(null)
        state.postValue(State.Error)
    }

    /** Null is an error (or Empty when nullIsEmpty), an empty collection is Empty, anything else Success. */
    fun smartPost(value: T?, nullIsEmpty: Boolean = false, postNull: Boolean = false) {
        when {
            value == null -> if (nullIsEmpty) postEmpty() else postError(postNull = postNull)
            value is Collection<*> && value.isEmpty() -> postEmpty(value)
            else -> postValueAndSuccess(value)
        }
    }

    /** Posts Loading, runs block in a coroutine and smart-posts its result. */
    fun launchAndSmartPost(postNull: Boolean = false, nullIsEmpty: Boolean = false, block: suspend CoroutineScope.() -> T?): Job {
        postLoading()
        return GlobalScope.launch { smartPost(block(), nullIsEmpty, postNull) }
    }
}
