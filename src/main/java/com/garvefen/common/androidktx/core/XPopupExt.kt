/*
 * Connects a loading popup to a StateLiveData state stream. Each state the owner observes first
 * shows or dismisses the popup and then runs the one callback given for that state.
 */
package com.garvefen.common.androidktx.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.garvefen.common.androidktx.livedata.StateLiveData
import com.lxj.xpopup.impl.LoadingPopupView

/** Shows the loading popup while state is Loading and runs the matching callback on each state. */
fun LoadingPopupView.observeState(owner: LifecycleOwner, state: LiveData<StateLiveData.State>, onLoading: (() -> Unit)? = null,
                                  onSuccess: (() -> Unit)? = null, onError: (() -> Unit)? = null, onEmpty: (() -> Unit)? = null) {
    state.observe(owner) {
        // Every state other than Loading, Idle included, dismisses the popup, and only when isShow
        // reports that it is showing.
        if (it == StateLiveData.State.Loading) show() else if (isShow) dismiss()
        when (it) {
            StateLiveData.State.Loading -> onLoading?.invoke()
            StateLiveData.State.Success -> onSuccess?.invoke()
            StateLiveData.State.Error -> onError?.invoke()
            StateLiveData.State.Empty -> onEmpty?.invoke()
            else -> {}
        }
    }
}
