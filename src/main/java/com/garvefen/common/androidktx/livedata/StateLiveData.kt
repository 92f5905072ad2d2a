package com.garvefen.common.androidktx.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.lxj.statelayout.StateLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** A NoStickyLiveData that also carries the load state of its value. */
class StateLiveData<T> : NoStickyLiveData<T>() {

    enum class State {
        Idle, Loading, Success, Error, Empty
    }

    /**
     * Kept apart from the value, so a state change does not deliver the value again; Idle until a
     * load begins.
     */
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
        // A null value leaves the current value as it is and only changes the state.
        if (value != null) postValue(value)
        state.postValue(State.Empty)
    }

    @JvmOverloads
    fun postError(error: String? = null) {
        // A null or empty message keeps the previous errMsg, so smartPost's Error can carry an
        // older message.
        if (!error.isNullOrEmpty()) errMsg = error
        state.postValue(State.Error)
    }

    /** Null posts Error, an empty collection Empty, anything else the value and Success. */
    fun smartPost(value: T?) {
        when {
            value == null -> postError()
            value is Collection<*> && value.isEmpty() -> postEmpty(value)
            else -> postValueAndSuccess(value)
        }
    }

    /** Posts Loading, runs block in a coroutine and smart-posts the value it ends with (the callers' loads end with their data). */
    fun launch(block: suspend CoroutineScope.() -> T?): Job {
        // Posted on the calling thread before the coroutine starts, so Loading is queued ahead of
        // the result's state.
        postLoading()
        // GlobalScope ties the job to no lifecycle; cancel it through the returned Job.
        return GlobalScope.launch { smartPost(block()) }
    }

    /** Posts Loading, runs block in a coroutine and smart-posts its result. */
    fun launchAndSmartPost(block: suspend CoroutineScope.() -> T?): Job {
        postLoading()
        return GlobalScope.launch { smartPost(block()) }
    }

    /** Observes the value and shows the load state on stateLayout (loading, content, empty, error). */
    fun observeWithStateLayout(owner: LifecycleOwner, stateLayout: StateLayout, observer: Observer<T>) {
        state.observe(owner, Observer {
            when (it) {
                State.Loading -> stateLayout.showLoading()
                State.Success -> stateLayout.showContent()
                State.Empty -> stateLayout.showEmpty()
                // Idle leaves the layout as it is.
                State.Error -> stateLayout.showError()
                else -> {}
            }
        })
        // The value observer is added after the state observer.
        observe(owner, observer)
    }
}
