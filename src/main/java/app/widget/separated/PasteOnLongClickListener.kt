/*
 * Shows a paste menu on long press of a SeparatedEditText. It reads the first item of the system
 * clipboard and, when there is one, shows a PasteMenu anchored to the pressed view, with a
 * PasteAction that carries that text into the edit text. Any exception is only printed.
 */
package app.widget.separated

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.kenny.separatededittext.SeparatedEditText

class PasteOnLongClickListener(private val editText: SeparatedEditText) :
    View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        try {
            val clipboard =
                editText.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = clipboard.primaryClip
            if (null != clipData && 0 < clipData.itemCount) {
                val item = clipData.getItemAt(0)
                val pastableText = item.text
                val pasteMenu = PasteMenu(editText.context, view)
                pasteMenu.onPaste = PasteAction(editText, pastableText)
                pasteMenu.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Returning true consumes every long press, even when the clipboard is empty and no menu
        // appears.
        return true
    }
}
