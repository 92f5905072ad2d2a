package app.vm.coroutine

import androidx.lifecycle.Observer
import com.just.agentweb.LogUtils
import com.garvefen.common.vm.ChatVM

class ChatObserver(private val vm: ChatVM) : Observer<String?> {
    override fun onChanged(jsonData: String?) {
        // A null value makes the cast throw, so this observer expects only non-null JSON strings.
        vm.handleMessage(LogUtils.m1(jsonData as String))
    }
}
