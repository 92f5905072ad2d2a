/*
 * Reloads the shown user's chat info into memberVM.user when the given user id matches the
 * activity's friendId; other ids are ignored.
 */
package app.chat.ui

import android.text.TextUtils
import androidx.lifecycle.Observer
import app.vm.coroutine.ChatUserInfoCoroutine
import com.garvefen.common.act.ChatUserInfoActivity

class ChatMemberVmObserver(private val activity: ChatUserInfoActivity) : Observer<String> {
    override fun onChanged(userId: String) {
        if (TextUtils.equals(activity.friendId, userId)) {
            activity.memberVM.user.launchAndSmartPost { ChatUserInfoCoroutine.getChatUserInfo(activity.friendId) }
        }
    }
}
