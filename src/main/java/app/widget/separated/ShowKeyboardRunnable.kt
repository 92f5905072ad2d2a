/*
 * Toggles the soft keyboard through the InputMethodManager of the edit text's context when the
 * runnable is run.
 */
package app.widget.separated

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.kenny.separatededittext.SeparatedEditText

class ShowKeyboardRunnable(private val editText: SeparatedEditText) : Runnable {
    override fun run() {
        val inputMethodManager =
            editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // A toggle flips the current state, so it hides a keyboard that is already shown.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}
