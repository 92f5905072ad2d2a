/*
 * Reloads the open chat's contact details through the member view model when the given user id
 * matches the chat's member, and ignores all other ids.
 */
package app.chat.ui

import android.text.TextUtils
import androidx.lifecycle.Observer
import com.garvefen.common.act.ChatActivity

class ChatFriendRefreshObserver(private val activity: ChatActivity) : Observer<String> {
    override fun onChanged(userId: String) {
        if (TextUtils.equals(activity.chatVM.memberId, userId)) {
            activity.memberVM.getContractGet(activity.chatVM.memberId)
        }
    }
}
