/*
 * Sends a summary as a chat message and then empties the input box.
 */
package app.chat.ui

import android.widget.EditText
import androidx.lifecycle.Observer
import com.garvefen.common.R
import com.garvefen.common.act.ChatActivity

class ChatSummaryObserver(private val activity: ChatActivity) : Observer<Map<String, String>> {
    override fun onChanged(map: Map<String, String>) {
        // Title and content are joined by a newline, so "A" and "B" give "A\nB", which is sent
        // with the type "summary".
        activity.chatVM.sendMessage(map["title"] + "\n" + map["content"], "summary")
        activity.findViewById<EditText>(R.id.etChat)!!.setText("")
    }
}
