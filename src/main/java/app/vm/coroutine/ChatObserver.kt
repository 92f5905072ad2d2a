/*
 * Turns each JSON string pushed to this observer into a Message and hands it to the view model's
 * handleMessage.
 */
package app.vm.coroutine

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.GsonUtils
import com.garvefen.common.vm.ChatVM
import io.rong.imlib.model.Message

class ChatObserver(private val vm: ChatVM) : Observer<String?> {
    override fun onChanged(jsonData: String?) {
        vm.handleMessage(GsonUtils.fromJson(jsonData as String, Message::class.java))
    }
}
