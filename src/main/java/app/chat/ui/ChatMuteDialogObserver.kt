/*
 * Shows a confirm dialog about the block state when the given user id matches the chat's member.
 * ChatServiceListener handles the dialog's buttons.
 */
package app.chat.ui

import android.text.TextUtils
import androidx.lifecycle.Observer
import app.support.showConfirmDialog
import com.garvefen.common.act.ChatActivity

class ChatMuteDialogObserver(private val activity: ChatActivity) : Observer<String> {
    override fun onChanged(userId: String) {
        if (TextUtils.equals(activity.chatVM.memberId, userId)) {
            // States "1" and "3" share one dialog with two button labels, while "2" gets a
            // different dialog. Any other value, including null, shows no dialog.
            when (activity.chatVM.blockState) {
                "1", "3" -> showConfirmDialog(activity, "\u60a8\u5df2\u5f00\u542f\u4e86\n\u5bf9\u8be5\u8054\u7cfb\u4eba\u7684\u514d\u6253\u6270", "\u60a8\u6682\u65f6\u65e0\u6cd5\u53d1\u9001\u6d88\u606f\u7ed9\u8be5\u8054\u7cfb\u4eba", "\u4fdd\u6301\u5f00\u542f", "\u5173\u95ed\u514d\u6253\u6270", ChatServiceListener(activity))
                "2" -> showConfirmDialog(activity, "\u8be5\u8054\u7cfb\u4eba\n\u5df2\u5f00\u542f\u4e86\u514d\u6253\u6270", "\u60a8\u6682\u65f6\u65e0\u6cd5\u53d1\u9001\u6d88\u606f\u7ed9\u8be5\u8054\u7cfb\u4eba", "\u6211\u77e5\u9053\u4e86", "", ChatServiceListener(activity))
            }
        }
    }
}
