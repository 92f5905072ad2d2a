package app.vm.coroutine

import androidx.lifecycle.Observer
import com.garvefen.common.vm.ChatVM
import com.garvefen.common.androidktx.livedata.StateLiveData

/**
 * Removes the chat item matching the posted value from the list and reports a successful load.
 */
class ChatItemRemovedObserver(val HomeMessageVM: ChatVM) : Observer<Int> {
    override fun onChanged(extra: Int) {
        val index = HomeMessageVM.findItemIndex(extra)
        // Only indices of zero or above are removed; a not-found result is skipped by this check.
        if (index >= 0) {
            val toRemove = HomeMessageVM.listData.value!!
            toRemove.removeAt(index)
            HomeMessageVM.listData.postValue(toRemove)
            HomeMessageVM.listData.state.postValue(StateLiveData.State.Success)
        }
    }
}
