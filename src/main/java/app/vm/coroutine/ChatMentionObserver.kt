/*
 * Turns each user list pushed to the observer into one mention message and hands it to the owning
 * ChatVM's sendMessage. The visible text tags every user by display name, and a MentionedInfo of
 * type PART lists their realId values.
 */
package app.vm.coroutine

import androidx.lifecycle.Observer
import com.garvefen.common.im.bean.User
import com.garvefen.common.vm.ChatVM
import io.rong.imlib.model.MentionedInfo
import java.util.ArrayList

/**
 * Sends a message that mentions the selected users.
 */
class ChatMentionObserver(val owner: ChatVM) : Observer<ArrayList<User>> {

    override fun onChanged(list: ArrayList<User>) {
        val text = list.mentionedText()
        val mentionedInfo = MentionedInfo().apply {
            type = MentionedInfo.MentionedType.PART
            mentionedContent = "有人@你了"
            // The mention targets come from realId, while the visible text uses displayName.
            mentionedUserIdList = list.map { it.realId.toString() }
        }
        owner.sendMessage(text, info = mentionedInfo)
    }

}

private val MentionFormatter: (User) -> CharSequence = { it.mentionedText() }

private fun User.mentionedText(): String =
    "@${signNameOfMention()}"

private fun ArrayList<User>.mentionedText(): String = map(MentionFormatter).joinToString("  ")

/**
 * A null displayName becomes empty, so the tag is just @, and a 20-character name keeps its first
 * 16 characters plus ...
 */
private fun User.signNameOfMention(): String = displayName.orEmpty().let {
    if (it.length > 16) {
        it.substring(0, 16) + "..."
    } else {
        it
    }
}
