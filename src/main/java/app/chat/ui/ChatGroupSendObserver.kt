/*
 * Refreshes chat data after a send notice, choosing the path by chat kind: group chats reload the
 * project term chat detail, and private chats reload the contact.
 */
package app.chat.ui

import android.text.TextUtils
import androidx.lifecycle.Observer
import app.vm.coroutine.GetProjectDoctorTermChatDetailCoroutine
import com.garvefen.common.act.ChatActivity

class ChatGroupSendObserver(private val activity: ChatActivity) : Observer<String> {
    override fun onChanged(userId: String) {
        if (!activity.chatVM.isPrivate) {
            // In a group chat only the id "0" (0L as a string) triggers the reload; any other id
            // does nothing.
            if (TextUtils.equals(0L.toString(), userId)){
                activity.projectVM.projectClassLatest.launchAndSmartPost { GetProjectDoctorTermChatDetailCoroutine(activity.chatVM.groupId, activity.termId)() }
            }
        } else {
            if (TextUtils.equals(activity.chatVM.memberId, userId)) {
                activity.memberVM.getContractGet(activity.chatVM.memberId)
            }
        }
    }
}
