/*
 * Passes each changed value to the chat view model's sendImages, cast to a list of strings.
 */
package app.vm.coroutine

import androidx.lifecycle.Observer
import com.garvefen.common.vm.ChatVM

class ChatObserver2(private val vm: ChatVM) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: Any?) {
        vm.sendImages(t as List<String>)
    }
}
