/*
 * Clears the open chat's messages when the given user id matches the chat's member; ids for other
 * users are ignored.
 */
package app.chat.ui

import android.text.TextUtils
import androidx.lifecycle.Observer
import com.garvefen.common.act.ChatActivity

class ChatFriendClearObserver(private val activity: ChatActivity) : Observer<String> {
    override fun onChanged(userId: String) {
        if (TextUtils.equals(activity.chatVM.memberId, userId)) {
            activity.chatVM.clearMsg()
        }
    }
}
