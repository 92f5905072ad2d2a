/*
 * Appends each pushed text to the end of the chat input, keeping what was already typed. It then
 * hides tvVoice and shows etChat so the typing box is back on screen.
 */
package app.chat.ui

import android.widget.EditText
import androidx.lifecycle.Observer
import app.ui.view.hide
import app.ui.view.show
import com.garvefen.common.R
import com.garvefen.common.act.ChatActivity
import com.garvefen.common.androidktx.widget.ShapeTextView

class ChatVoiceInputObserver(private val activity: ChatActivity) : Observer<String> {
    override fun onChanged(text: String?) {
        activity.findViewById<EditText>(R.id.etChat)!!.append(text)
        activity.findViewById<ShapeTextView>(R.id.tvVoice)!!.hide()
        activity.findViewById<EditText>(R.id.etChat)!!.show()
    }
}
